/*
 * Four screen states: show or hide loading, show data, show error.
 */
package com.dallarel.android.view.ppob.detail

enum class LayoutType {
    ShowLoading,
    HideLoading,
    ShowData,
    ShowError
}
