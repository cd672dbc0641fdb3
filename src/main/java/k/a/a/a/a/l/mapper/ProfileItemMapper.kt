package k.a.a.a.a.l.mapper

import javax.inject.Inject

class ProfileItemMapper @Inject constructor()
