/*
 * Turns each upstream pair of an optional order and its OrderDetailsState into one list of h rows
 * for the order detail screen, and emits a new list for each upstream value. A null order yields
 * an empty list. Otherwise the view model's action button is updated first, and rows are built
 * with the mappers reached through viewModel.orderDetailsItemsMapper. Rows go in a fixed order: an
 * optional reachability banner, preparation progress, main info, check-ID toggle, notes, receipt
 * rows, products, client info, then copy-ID, rest-after-order and support rows. The flow is cold,
 * so each collect starts a new collection of the upstream.
 */
package ua.obdavo.app.courier.ui.detail

import app.courier.order.PaymentDetails as Supplier
import app.courier.detail.coroutines.ClientInfoUI
import app.courier.detail.coroutines.DestinationSectionUI
import app.courier.detail.coroutines.MainInfoSectionUI
import app.courier.detail.coroutines.MessengerLogoUI
import app.courier.detail.coroutines.OrderDetailsState
import app.courier.detail.coroutines.OrderMainInfoUI
import app.courier.detail.coroutines.OrderNoteUI
import app.courier.detail.coroutines.OrderStatusUI
import app.courier.detail.coroutines.PaymentSectionUI
import app.courier.detail.coroutines.TakeCashSectionUI as TakeCashSection
import app.courier.detail.coroutines.ToggleUI as ToggleUi
import app.order.details.ClientInfoItem
import app.order.details.CopyOrderIdItem
import app.order.details.ErrorBannerItem
import app.order.details.ItemTypeIds
import app.order.details.OrderMainInfoItem
import app.order.details.OrderNotesItem
import app.order.details.OrderProductUI
import app.order.details.PreparationProgressItem
import app.order.details.ProductHeaderItem
import app.order.details.ProductModifierItem
import app.order.details.ProductsListItem
import app.order.details.RestAfterOrderItem
import app.order.details.SendReceiptItem
import app.order.details.SupportItem
import app.order.details.ToggleItem
import app.reachability.state.ReachabilityStatus.ReachabilityError
import app.courier.format.VariationFormatter
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.courier_app.R
import w.m.a.h

/**
 * Holds the view model only to reach its mappers and to update its action button; every other
 * input comes from the upstream values.
 */
class ItemsFlow(
    private val upstream: Flow<Pair<Order?, OrderDetailsState>>,
    private val viewModel: OrderDetailViewModel,
) : Flow<List<h>> {

    override suspend fun collect(collector: FlowCollector<List<h>>) {
        upstream.collect(object : FlowCollector<Pair<Order?, OrderDetailsState>> {
            override suspend fun emit(value: Pair<Order?, OrderDetailsState>) {
                val order: Order? = value.first
                val state: OrderDetailsState = value.second

                // A null order skips all mapping, including the action-button update, and emits an
                // empty list.
                val items: List<h> = if (order == null) {
                    emptyList()
                } else {
                    // Runs as a side effect on every non-null emission, before any row is built.
                    viewModel.updateActionButton(order, state)
                    val itemsMapper = viewModel.orderDetailsItemsMapper
                    val list = ArrayList<h>()

                    // At most one banner is shown. When the network is down the GPS state is not
                    // checked, so with both off only the network banner appears.
                    if (!state.isNetworkAvailable) {
                        list.add(
                            ErrorBannerItem(errorBanner = ReachabilityError.NetworkError)
                        )

                    } else if (!state.isGpsEnabled) {

                        list.add(
                            ErrorBannerItem(errorBanner = ReachabilityError.LocationError)
                        )
                    }

                    // The progress row has three outcomes. When neither c.L0 nor c.H0 holds, it
                    // shows cooked or cooking. Otherwise it shows received only if progress is
                    // paused and c.K0 holds. In any other case no progress row is added.
                    if (!c.L0(order) && !c.H0(order)) {
                        // The last supplier state whose value matches the order's one
                        var supplierState = Order.SupplierState.UNKNOWN
                        val supplierStateValue = order.supplierState
                        // A null supplier state, or a value that matches no entry, leaves UNKNOWN,
                        // which falls into the cooking status below.
                        if (supplierStateValue != null) {
                            for (candidate in Order.SupplierState.values()) {
                                if (candidate.value == supplierStateValue) {
                                    supplierState = candidate
                                }
                            }
                        }
                        // Only PREPARED and COMPLETED count as cooked; every other state, UNKNOWN
                        // included, shows cooking.
                        val currentStatus: OrderStatusUI =
                            when (supplierState) {
                                Order.SupplierState.PREPARED,
                                Order.SupplierState.COMPLETED -> OrderStatusUI.CookedStatus

                                else -> OrderStatusUI.CookingStatus
                            }

                        list.add(PreparationProgressItem(data = currentStatus))
                    } else if (state.shouldPauseProgress && c.K0(order)) {
                        list.add(
                            PreparationProgressItem(
                                OrderStatusUI.ReceivedStatus
                            )
                        )
                    }

                    val mainInfoMapper = itemsMapper.mainInfoMapper
                    // Computed once and used by both the supplier and client main-info branches.
                    val deferredText: String? = if (order.isDeferred) {
                        mainInfoMapper.resources.getString(R.string.order_delivery_destination_specific_time)
                    } else {
                        null
                    }

                    val paymentMapper = mainInfoMapper.paymentMapper
                    val paymentType = order.paymentType
                    // A null payment type counts as not cash, so it gets the card title and the
                    // card icon below.
                    val isCash = paymentType != null &&
                        Order.PaymentType.parse(paymentType) == Order.PaymentType.CASH
                    val change = order.needChange()
                    val paymentTitle: String
                    val changeText: String?
                    if (order.isForBalance) {
                        paymentTitle = paymentMapper.resources.getString(R.string.balance_screen_title)
                        changeText = if (change != null) paymentMapper.formatChangeNeededTitle(change) else null
                    } else {
                        paymentTitle = if (isCash) {
                            if (change != null) {
                                paymentMapper.formatChangeNeededTitle(change)
                            } else {
                                paymentMapper.resources.getString(R.string.dialog_new_order_desc_cash)
                            }
                        } else {
                            paymentMapper.resources.getString(R.string.dialog_new_order_card)
                        }
                        changeText = null
                    }
                    // The payment section shows the order's total amount, while the client branch
                    // below adds the delivery amount as a separate value.
                    val paymentSum = paymentMapper.moneyFormatter.formatPrice(order.money(Order.MoneyFormat.TotalFormat))
                    val paymentIcon = if (isCash) R.drawable.ic_payment_by_cash else R.drawable.ic_payment_by_card
                    val payment = PaymentSectionUI(paymentSum, paymentSum.let { paymentTitle }, changeText, paymentIcon)

                    // With supplier info displayed, the section points to the supplier and passes
                    // false for both check-ID flags. Otherwise it points to the client and carries
                    // the current check-ID visibility and checked state.
                    val mainInfo: OrderMainInfoUI = if (state.displaySupplierInfo) {
                        val pickupTimeFormatter = mainInfoMapper.pickupTimeFormatter
                        val pickUpOrderUntil = order.pickUpOrderUntil
                        val deliverySchedule = order.deliverySchedule
                        // A pickup deadline takes priority over the delivery schedule. Its
                        // millisecond time is shown as a local time in the device's default zone,
                        // and with neither value the time is an empty string.
                        val time: String = if (pickUpOrderUntil != null) {
                            Instant.ofEpochMilli(pickUpOrderUntil.time).atZone(ZoneId.systemDefault())
                                .toLocalTime().format(pickupTimeFormatter.timeFormatter)
                        } else if (deliverySchedule?.time != null) {
                            pickupTimeFormatter.dateFormat.format(deliverySchedule.time)
                        } else {
                            ""
                        }
                        val destinationText = mainInfoMapper.resources.getString(
                            if (order.supplier?.type == Supplier.PlaceType.RESTAURANT) {
                                R.string.order_delivery_destination_restaurant
                            } else {
                                R.string.order_delivery_destination_store
                            }
                        )
                        val destination = MainInfoSectionUI(time, destinationText, deferredText, false, false)
                        val supplierName = order.supplier?.name ?: ""
                        // The contact's second field comes from the supplier's first tag, falling
                        // back to an empty string.
                        val supplierPhone = order.supplier?.tags?.firstOrNull() ?: ""
                        val contact = DestinationSectionUI(supplierName, supplierPhone)
                        OrderMainInfoUI(destination, contact, payment, null, null)
                    } else {
                        val deliverySchedule = order.deliverySchedule
                        // Without a delivery schedule the time is an empty string.
                        val time = if (deliverySchedule != null) {
                            mainInfoMapper.deliveryTimeFormatter.formatTime(deliverySchedule)
                        } else {
                            ""
                        }
                        val destinationText = mainInfoMapper.resources.getString(R.string.order_delivery_destination_client)
                        val checkIdState = state.checkIdState
                        val destination = MainInfoSectionUI(
                            time,
                            destinationText,
                            deferredText,
                            checkIdState.isVisible,
                            checkIdState.checked
                        )
                        val clientName = mainInfoMapper.userNameFormatter.getClientName(order.user)
                        val clientPhone = order.user?.phone ?: ""
                        val contact = DestinationSectionUI(clientName, clientPhone)
                        val clientSum = mainInfoMapper.moneyFormatter.formatPrice(order.money(Order.MoneyFormat.DeliveryFormat))
                        val clientPaymentType = order.paymentType
                        val clientPaymentKind = if (clientPaymentType != null) {
                            Order.PaymentType.parse(clientPaymentType)
                        } else {
                            null
                        }
                        // The take-cash section needs a parseable payment type, and then appears
                        // for cash orders or balance orders. An order with no payment type gets
                        // none, even when it is for balance.
                        val takeCash: TakeCashSection? = if (clientPaymentKind != null &&
                            (clientPaymentKind == Order.PaymentType.CASH || order.isForBalance)
                        ) {
                            // The balance note is set only for balance orders, so a plain cash
                            // order shows just the price and the take-money label.
                            val balanceNote = if (order.isForBalance) {
                                mainInfoMapper.resources.getString(R.string.order_details_will_be_charged_from_balance)
                            } else {
                                null
                            }
                            val price = order.price
                            // A missing price shows as an empty string in the section rather than
                            // dropping the section.
                            val priceText = if (price != null) mainInfoMapper.moneyFormatter.formatPrice(price) else null
                            val takeMoneyText = mainInfoMapper.resources.getString(R.string.order_details_take_money)
                            TakeCashSection(priceText ?: "", takeMoneyText, balanceNote)
                        } else {
                            null
                        }
                        OrderMainInfoUI(destination, contact, payment, clientSum, takeCash)
                    }
                    list.add(OrderMainInfoItem(mainInfo))

                    // The toggle uses the same visibility flag passed to the client main-info
                    // section and also shows the check-ID error state.
                    if (state.checkIdState.isVisible) {
                        list.add(
                            ToggleItem(
                                ToggleUi(
                                    isChecked = state.checkIdState.checked,
                                    showError = state.checkIdState.checkIdError,
                                    title = R.string.order_details_verify_id_toggle_description,
                                    id = ItemTypeIds.verifyIdToggle
                                )
                            )
                        )
                    }

                    val commentForCourier = order.commentForCourier
                    // Notes appear only for a non-null, non-empty courier comment.
                    if (commentForCourier != null && commentForCourier.isNotEmpty()) {
                        list.add(OrderNotesItem(OrderNoteUI(order.commentForCourier ?: "")))
                    }

                    // The receipt header and its toggle are always added together, and only when
                    // c.J0 holds, receipt sending is enabled and progress is not paused.
                    if (c.J0(order)
                        && state.receiptSendingEnabled
                        && !state.shouldPauseProgress
                    ) {

                        list.add(SendReceiptItem())
                        list.add(
                            ToggleItem(
                                ToggleUi(
                                    isChecked = state.isCheckSend,
                                    showError = state.isCheckSendError,
                                    title = R.string.order_detail_action_telegram_send,
                                    id = ItemTypeIds.sendReceiptToggle
                                )
                            )
                        )
                    }

                    val productsMapper = itemsMapper.productsMapper
                    val orderedItems = order.orderedItems
                    // A null item list adds no products row, while an empty one adds a row with no
                    // products.
                    if (orderedItems != null) {
                        val products = orderedItems.map { orderItem ->
                            val count = productsMapper.context.getString(R.string.count_format, orderItem.amount)
                            val name = orderItem.variation?.title.toString()
                            val variations = VariationFormatter.formatVariations(
                                productsMapper.context,
                                orderItem.variation?.units
                            )
                            // Product price with its options or modifiers, multiplied by the amount
                            val productPrice = orderItem.variation?.price
                            // The total adds options when any exist and otherwise modifiers, each
                            // scaled by its own amount and by the item amount. For example, price
                            // 50, amount 2 and one option of price 10 with amount 3 give 50×2 +
                            // 10×3×2 = 160. Without a variation price the total text is null.
                            val totalText: String? = if (productPrice != null) {
                                var total = productPrice.multiply(orderItem.amount)
                                if (orderItem.orderedItemOptions.isNotEmpty()) {
                                    for (option in orderItem.orderedItemOptions) {
                                        total = total.add(option.itemOption.price.multiply(option.amount).multiply(orderItem.amount))
                                    }
                                } else if (orderItem.orderedModifiers.isNotEmpty()) {
                                    for (modifier in orderItem.orderedModifiers) {
                                        total = total.add(modifier.price.multiply(modifier.amount).multiply(orderItem.amount))
                                    }
                                }
                                w.g.c.w.l.h.J0(total, productsMapper.context, false, 2)
                            } else {
                                null
                            }
                            // The formatted variations and the total text fill the header's
                            // variation pattern as its two arguments.
                            val variationText = productsMapper.context.getString(
                                R.string.order_item_header_variation_pattern,
                                variations,
                                totalText
                            )
                            val header = ProductHeaderItem(count, name, variationText)
                            val modifierItems = ArrayList<ProductModifierItem>()
                            // Modifier rows list the ordered modifiers when any exist, and
                            // otherwise the ordered item options. For options the price comes from
                            // the option details.
                            if (orderItem.orderedModifiers.isNotEmpty()) {
                                for (modifier in orderItem.orderedModifiers) {
                                    val details = modifier.modifier
                                    modifierItems.add(
                                        productsMapper.buildModifierItem(
                                            productsMapper.context,
                                            details.title,
                                            details.units,
                                            modifier.price,
                                            modifier.amount
                                        )
                                    )
                                }
                            } else {
                                for (option in orderItem.orderedItemOptions) {
                                    val details = option.itemOption
                                    modifierItems.add(
                                        productsMapper.buildModifierItem(
                                            productsMapper.context,
                                            details.title,
                                            details.units,
                                            details.price,
                                            option.amount
                                        )
                                    )
                                }
                            }
                            OrderProductUI(header, modifierItems)
                        }
                        list.add(ProductsListItem(products))
                    }

                    // Client details get their own row only in supplier mode, because the client
                    // branch of main info already carries the client contact.
                    if (state.displaySupplierInfo) {
                        val deliverySchedule = order.deliverySchedule
                        // The time text is null without a delivery schedule, and the phone is
                        // passed as is, so it may be null.
                        val time = if (deliverySchedule != null) {
                            itemsMapper.resources.getFormattedString(
                                R.string.order_details_client_info_time,
                                itemsMapper.dateFormatter.formatTime(deliverySchedule)
                            )
                        } else {
                            null
                        }
                        val clientName = itemsMapper.userNameFormatter.getClientName(order.user)
                        val clientPhone = order.user?.phone
                        list.add(ClientInfoItem(ClientInfoUI(time, clientName, clientPhone)))
                    }

                    // The copy-ID and rest-after-order rows are added for every non-null order.
                    list.add(CopyOrderIdItem())

                    list.add(RestAfterOrderItem(state.restAfterOrderComplete))

                    // At most one support row is added. A non-null first bot gives the Telegram
                    // logo; otherwise a non-null second bot gives the WhatsApp logo. getOrNull
                    // keeps short lists from throwing.
                    if (state.supportBots.getOrNull(0) != null) {
                        list.add(SupportItem(MessengerLogoUI.TelegramLogo))
                    } else if (state.supportBots.getOrNull(1) != null) {
                        list.add(SupportItem(MessengerLogoUI.WhatsappLogo))
                    }

                    list
                }
                // One list is emitted for each upstream value that maps without error, including
                // the empty list for a null order.
                collector.emit(items)
            }
        })
    }
}
