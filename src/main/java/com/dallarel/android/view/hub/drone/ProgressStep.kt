/*
 * Lists three progress states: show loading, hide loading, show error.
 */
package com.dallarel.android.view.hub.drone

enum class ProgressStep { ShowLoading, HideLoading, ShowError }
