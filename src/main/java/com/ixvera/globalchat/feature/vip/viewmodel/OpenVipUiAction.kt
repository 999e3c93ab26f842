package com.ixvera.globalchat.feature.vip.viewmodel

/** What the Open VIP screen asks of its ViewModel. */
sealed class OpenVipUiAction {
    /** The card carousel settled on the card at [index]. */
    data class UpdateSelectedCardIndex(val index: Int) : OpenVipUiAction()
}
