package app.courier.ui.detail.usecases

import android.content.Context

class ContextHolder(
  val context: Context
)
