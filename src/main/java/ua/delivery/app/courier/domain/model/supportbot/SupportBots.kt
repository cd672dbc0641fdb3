package ua.delivery.app.courier.domain.model.supportbot

import k.a.a.a.x.balance.bot.SupportBotUris

// The support bot of a messenger type (0 Telegram, 1 WhatsApp) among those the startup info gave, if any
fun Set<SupportBotUris>.findSupportBot(type: Int): SupportBotUris? = firstOrNull { it.type == type }
