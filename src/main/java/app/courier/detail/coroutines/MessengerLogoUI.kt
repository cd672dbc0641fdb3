/*
 * Closed set of exactly two singleton logos, each fixing its drawable resource id when
 * constructed.
 */
package app.courier.detail.coroutines

import androidx.annotation.DrawableRes
import ua.obdavo.courier_app.R

sealed class MessengerLogoUI(
    @DrawableRes val iconRes: Int,
) {
    object TelegramLogo : MessengerLogoUI(R.drawable.ic_telegram_logo)

    object WhatsappLogo : MessengerLogoUI(R.drawable.ic_whatsapp_logo)
}
