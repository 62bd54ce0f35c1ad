package com.dallarel.android;

/**
 * Data binding property ids, as app.databinding.LayoutDataBinderMapper's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;
  public static final int isLayoutVisible = 1;
  public static final int promoAmountLabel = 2;
  public static final int imgErrorPlaceHolder = 3;
  public static final int title = 4;
  public static final int selectedProductSubtotal = 5;
  public static final int price = 6;
  public static final int attribute = 7;
  public static final int chipGroupVisibility = 8;
  public static final int brandLogo = 9;
  public static final int veiwModel = 10;
  public static final int locationLabelVisibility = 11;
  public static final int image = 12;
  public static final int backgroundColor = 13;
  public static final int resource = 14;
  public static final int promoVisibility = 15;
  public static final int emptyScreenCallback = 16;
  public static final int actionBtnVisible = 17;
  public static final int subtotalLabel = 18;
  public static final int textColor = 19;
  public static final int totalLabel = 20;
  public static final int checkoutLabel = 21;
  public static final int layoutVisibility = 22;
  public static final int refreshing = 23;
  public static final int formattedDateTime = 24;
  public static final int vm = 25;
  public static final int name = 26;
  public static final int viewModel = 27;
  public static final int callback = 28;
  public static final int textStyle = 29;
  public static final int providerLogo = 30;
}
