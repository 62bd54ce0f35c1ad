/*
 * Names the UI states a screen can switch between, from loading through error dialogs.
 */
package com.dallarel.android.view.telsarix

enum class ScreenState {
    ShowLoading,
    HideLoading,
    ShowData,
    ShowErrorLayout,
    ShowToast,
    ShowAlertDialog,
    OpenResultState,
    ShowErrorAuthDialog,
    displayShopLocation,
    permissionLocation,
    ShowEmptyShopLayout
}
