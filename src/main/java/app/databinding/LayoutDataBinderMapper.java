/*
 * Maps layout ids to the binding classes that serve them for 266 layouts, and maps view tags back
 * to layout ids. getDataBinder turns a layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, reads the view's tag, and passes both to one of six range methods
 * chosen by (localId - 1) / 50. That method compares the tag with the one string expected for the
 * layout, then builds the binding or throws. getLayoutId goes from tag to layout id through
 * InnerLayoutIdLookup, and convertBrIdToString goes from a small integer to a name through
 * InnerBrLookup. All three tables are static and are filled once, when their class initializes.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding2.FormBinding;
import app.databinding2.ActivityAgentLocationDetailBinding;
import app.databinding2.ActivityAlamatpengirimanBinding;
import app.databinding2.DokuTopUpBinding;
import app.databinding2.ActivityAmountTopupMidtransBinding;
import app.databinding2.ActivityApplyJobBinding;
import app.databinding2.ApplyPilotBindingImpl;
import app.databinding2.ActivityAreaselectBinding;
import app.databinding2.RetryStateBinding;
import app.databinding2.PayNowBinding;
import app.databinding2.ActivityBpjsDetailBinding;
import app.databinding2.ActivityBpjsDetailTransactionBindingImpl;
import app.databinding2.ActivityBuySellGoldBinding;
import app.databinding2.CameraPreviewBindingImpl;
import app.databinding2.CheckoutSummaryBinding;
import app.databinding2.ActivityCategoryBinding;
import app.databinding2.PinEntryBindingImpl;
import app.databinding2.FormInputBindingImpl;
import app.databinding2.OrderButtonBinding;
import app.databinding2.ActivityChooseCustomerBinding;
import app.databinding2.ActivityChooseItemBinding;
import app.databinding2.FilterBindingImpl;
import app.databinding2.ActivityChoosePaymentBinding;
import app.databinding2.ActivityChoosePaymentOldBinding;
import app.databinding2.ActivityChooseShipmentServiceBinding;
import app.databinding2.ActivityClaimCustomerPointBinding;
import app.databinding2.SearchFormBinding;
import app.databinding2.ActivityConfirmPaymentTelsaRixBinding;
import app.databinding2.ActivityConfirmationMainBinding;
import app.databinding2.ErrorListBinding;
import app.databinding2.ProgressLayoutBinding;
import app.databinding2.DetailTelsaRixBindingImpl;
import app.databinding2.ActivityDetailCustomerBinding;
import app.databinding2.ActivityDetailPointHistoryBindingImpl;
import app.databinding2.ActivityDetailProductBinding;
import app.databinding2.TopupDetailBinding;
import app.databinding2.ActivityDetailTransactionBinding;
import app.databinding2.ActivityDroneDetailBinding;
import app.databinding2.ActivityDroneListBindingImpl;
import app.databinding2.LocationPanelBinding;
import app.databinding2.ProductDetailBinding;
import app.databinding2.ActivityEditProfileBindingImpl;
import app.databinding2.PhoneResetBinding;
import app.databinding2.RefreshableViewBinding;
import app.databinding2.ActivityGenerateCodeAlfamartBindingImpl;
import app.databinding2.ActivityGoldBuySellConfirmationBinding;
import app.databinding2.ProjectDetailBinding;
import app.databinding2.ActivityHistoryProjectBindingImpl;
import app.databinding2.HistoryPurchaseBinding;
import app.databinding2.ActivityInquiryPdamBindingImpl;
import app.databinding2.ActivityInquiryTvBindingImpl;
import app.databinding2.SplashBinding;
import app.databinding2.ActivityLaunchScreenBinding;
import app.databinding2.LoadingListBinding;
import app.databinding2.ActivityListTelsaRixBinding;
import app.databinding2.ActivityListClaimPointHistoryBindingImpl;
import app.databinding2.RetryListBinding;
import app.databinding2.ActivityLoginBindingImpl;
import app.databinding2.PinStepBinding;
import app.databinding2.MainActivityBindingImpl;
import app.databinding2.MainFormIdCardBindingImpl;
import app.databinding2.ActivityMaintenanceBindingImpl;
import app.databinding2.ActivityMobileDetailTransactionBinding;
import app.databinding2.ActivityMobilePostpaidBindingImpl;
import app.databinding2.ProfileFormBinding;
import app.databinding2.ActivityMultifinanceDetailTransactionBinding;
import app.databinding2.RetryBinding;
import app.databinding2.ActivityNonPilotInfoBinding;
import app.databinding2.ActivityNotificationDetailBinding;
import app.databinding2.SearchToolbarBinding;
import app.databinding2.ActivityPaketDataBindingImpl;
import app.databinding2.ActivityPayDetailBillBinding;
import app.databinding2.ActionItemBinding;
import app.databinding2.ActivityPayInputBillBinding;
import app.databinding2.ActivityPaymentBinding;
import app.databinding2.ActivityPaymentNoteBinding;
import app.databinding2.ActivityPaymentmethodBinding;
import app.databinding2.ActivityPdamBindingImpl;
import app.databinding2.ActivityPdamDetailBinding;
import app.databinding2.ActivityPdamDetailTransactionBindingImpl;
import app.databinding2.ActivityPgnBinding;
import app.databinding2.ActivityPgnDetailTransactionBindingImpl;
import app.databinding2.ActivityPinBindingImpl;
import app.databinding2.ActivityPlnDetailTransactionBindingImpl;
import app.databinding2.ActivityPlnPostpaidDetailBinding;
import app.databinding2.TransactionDetailBinding;
import app.databinding2.ActivityPointkuBinding;
import app.databinding2.ActivityPpobReceiptBinding;
import app.databinding2.ActivityProductsBinding;
import app.databinding2.ActivityProjectDetailBindingImpl;
import app.databinding2.ActivityPulsaBinding;
import app.databinding2.ActivityPulsaDetailPointHistoryBinding;
import app.databinding2.ActivityPulsaPostpaidBinding;
import app.databinding2.ActivityPulsaPostpaidDetailBinding;
import app.databinding2.ActivityReceiptBinding;
import app.databinding2.MainPageBinding;
import app.databinding2.DescriptionBinding;
import app.databinding2.ActivityRegisterBinding;
import app.databinding2.PinVerificationBinding;
import app.databinding2.ActivityResetPasswordBinding;
import app.databinding2.ResultApplyPilotBindingImpl;
import app.databinding2.ActivitySalesConfirmationBinding;
import app.databinding2.ActivitySalesHistoryBindingImpl;
import app.databinding2.ActivitySalesHistoryDetailBindingImpl;
import app.databinding2.ActivitySalesTempBinding;
import app.databinding2.ActivityScanAddNominalBinding;
import app.databinding2.ActivitySearchableBinding;
import app.databinding2.ActivitySettingPilotBindingImpl;
import app.databinding2.ShopInfoBinding;
import app.databinding2.MainBinding;
import app.databinding2.ActivityTelkomBinding;
import app.databinding2.ReceiptDetailBinding;
import app.databinding2.StateLayoutBinding;
import app.databinding2.TopUpBinding;
import app.databinding2.ActivityTopupBindingImpl;
import app.databinding2.ActivityTopupChoosePaymentBinding;
import app.databinding2.TopUpConfirmationBindingImpl;
import app.databinding2.ActivityTopupManualBinding;
import app.databinding2.ActivityTransferBalanceBindingImpl;
import app.databinding2.ActivityTransferBalanceDetailBindingImpl;
import app.databinding2.ActivityTvBinding;
import app.databinding2.CheckoutFormBinding;
import app.databinding2.ActivityTvCableDetailBinding;
import app.databinding2.ActivityTvCableDetailTransactionBindingImpl;
import app.databinding2.DocumentUploadBinding;
import app.databinding2.OptionsPanelBinding;
import app.databinding2.SelfieCaptureBinding;
import app.databinding2.ActivityUpgradeReviewBinding;
import app.databinding2.VoucherBrandBinding;
import app.databinding2.ActivityVoucherGameDetailTransactionBindingImpl;
import app.databinding2.ActivityWaitingCustomerConfirmationBinding;
import app.databinding2.ActivityWaitingPaymentBinding;
import app.databinding2.ActivityWaitingPaymentTelsaRixBinding;
import app.databinding2.ActivityWithdrawAgentCashDetailBindingImpl;
import app.databinding2.ActivityWithdrawResultBinding;
import app.databinding2.ActivityWritenotesBindingImpl;
import app.databinding2.DetailTransactionAgroFragmentBinding;
import app.databinding2.EmptyScreenLayoutBindingImpl;
import app.databinding2.SettingsBinding;
import app.databinding2.FragmentAgroBetaInfoDialogBinding;
import app.databinding2.LocationPermissionBinding;
import app.databinding2.ClaimListBinding;
import app.databinding2.PaymentSummaryBinding;
import app.databinding2.FragmentConfirmationListBinding;
import app.databinding2.FragmentCustomerServiceDialogBinding;
import app.databinding2.ProductPriceBinding;
import app.databinding2.MasterLayoutBinding;
import app.databinding2.FragmentGoldChartBinding;
import app.databinding2.FragmentGoldMainBinding;
import app.databinding2.FragmentGoldPriceBinding;
import app.databinding2.TabbedPagerBinding;
import app.databinding2.GoldHistoryBinding;
import app.databinding2.FragmentHistoryDroneBindingImpl;
import app.databinding2.JobSubmissionBinding;
import app.databinding2.PremiumHomeBinding;
import app.databinding2.JobListBinding;
import app.databinding2.FragmentListOrderAgroBinding;
import app.databinding2.ListScreenBindingImpl;
import app.databinding2.RefreshBinding;
import app.databinding2.SwipeListBinding;
import app.databinding2.FragmentMenuDialogBindingImpl;
import app.databinding2.FragmentMenuInfoDialogBinding;
import app.databinding2.NotificationsFragmentBinding;
import app.databinding2.FragmentOrderBinding;
import app.databinding2.FragmentPlnPostpaidBindingImpl;
import app.databinding2.FragmentPlnPrepaidBinding;
import app.databinding2.PointHistoryBinding;
import app.databinding2.ShoppingBinding;
import app.databinding2.FragmentTopupHistoryBindingImpl;
import app.databinding2.FragmentWaitingPaymentAlfamartBinding;
import app.databinding2.FragmentWaitingPaymentVaBinding;
import app.databinding2.QrCodeBinding;
import app.databinding2.FragmentWithdrawAgentHistoryBinding;
import app.databinding2.FragmentWithdrawRegularCodeBinding;
import app.databinding2.FragmentWithdrawRegularLocationBindingImpl;
import app.databinding2.ReviewFormBinding;
import app.databinding2.HeaderPromoImageBinding;
import app.databinding2.HeaderSalesHistoryDetailBinding;
import app.databinding2.ItemAchievementBinding;
import app.databinding2.ItemAlamatpengirimanAreaBinding;
import app.databinding2.CheckableItemBinding;
import app.databinding2.ItemCartShopBindingImpl;
import app.databinding2.ItemCheckoutEcommercetittleBinding;
import app.databinding2.EditFormBindingImpl;
import app.databinding2.ItemCheckoutRingkasanpemesananBinding;
import app.databinding2.ItemCheckoutShipmentBinding;
import app.databinding2.ItemCheckoutSubdetailBinding;
import app.databinding2.ItemCheckoutSubtotalBinding;
import app.databinding2.TextPairBinding;
import app.databinding2.ItemCreateAttributesProductBinding;
import app.databinding2.ItemCreateOptionAttributesProductBinding;
import app.databinding2.ItemErrorLayoutBinding;
import app.databinding2.ItemGoldHistoryMonthBinding;
import app.databinding2.SummaryTextBinding;
import app.databinding2.ItemHomePageMenuBindingImpl;
import app.databinding2.ItemKategoriProdukBinding;
import app.databinding2.RecyclerListBindingImpl;
import app.databinding2.ItemListBalanceMutationBinding;
import app.databinding2.ItemListBankBinding;
import app.databinding2.ItemListCategoryTextBinding;
import app.databinding2.ItemListChooseCustomerBindingImpl;
import app.databinding2.ClickableItemBinding;
import app.databinding2.ItemListClaimPointHistoryBinding;
import app.databinding2.ItemListCustomerBinding;
import app.databinding2.ItemListGoldHistoryBinding;
import app.databinding2.ItemListIconclaimpointBinding;
import app.databinding2.ItemListMultifinanceProviderBindingImpl;
import app.databinding2.ItemListNearestAgentLocationBinding;
import app.databinding2.ListItemBindingImpl;
import app.databinding2.ItemListOrderAgroBinding;
import app.databinding2.ItemListOrderDroneBinding;
import app.databinding2.ItemListOrderEcommerceBinding;
import app.databinding2.ItemListOrderMonthDigitalBinding;
import app.databinding2.ItemListOrderMonthEcommerceBinding;
import app.databinding2.ItemListPdamBindingImpl;
import app.databinding2.ItemListPointHistoryBinding;
import app.databinding2.ItemListProductBinding;
import app.databinding2.ItemListProductGridBinding;
import app.databinding2.ItemListPulsaBinding;
import app.databinding2.EditFieldBinding;
import app.databinding2.ItemListSalesConfirmationBinding;
import app.databinding2.ItemListSalesHistoryBinding;
import app.databinding2.DetailTextBinding;
import app.databinding2.ItemListShippingBinding;
import app.databinding2.ItemListShopAgroLocationBinding;
import app.databinding2.ItemListTelkomProviderBinding;
import app.databinding2.ItemListTempSalesBindingImpl;
import app.databinding2.ItemListTopupHistoryBinding;
import app.databinding2.ItemListTvBinding;
import app.databinding2.ItemListWithdrawAgentHistoryBinding;
import app.databinding2.ItemNominalChoiceTopupBinding;
import app.databinding2.ItemNominalChoiceTopupTwoLineBindingImpl;
import app.databinding2.ItemNotificationBindingImpl;
import app.databinding2.ItemOrderDetailProductBinding;
import app.databinding2.ItemPointHistoryMonthBinding;
import app.databinding2.ProductItemBinding;
import app.databinding2.KeywordItemBinding;
import app.databinding2.ItemSearchHistoryProductBinding;
import app.databinding2.ItemShoppingCategoryBinding;
import app.databinding2.ItemShoppingProductBindingImpl;
import app.databinding2.ItemTopUpHistoryMonthBinding;
import app.databinding2.ItemTrackOrderDetailBinding;
import app.databinding2.ItemVoucherGameBrandBinding;
import app.databinding2.ItemVoucherGameHeaderBindingImpl;
import app.databinding2.NominalItemBinding;
import app.databinding2.LayoutAllEmptyStateBindingImpl;
import app.databinding2.LayoutApplyPilotStepDroneBindingImpl;
import app.databinding2.LayoutApplyPilotStepExpBinding;
import app.databinding2.ContactFormBinding;
import app.databinding2.ItemCountBinding;
import app.databinding2.OrderDetailBinding;
import app.databinding2.SlidingPanelBinding;
import app.databinding2.LayoutResultStateFailedBindingImpl;
import app.databinding2.LayoutResultStateProcessBindingImpl;
import app.databinding2.LayoutResultStateSuccessBindingImpl;
import app.databinding2.PurchaseItemBinding;
import app.databinding2.LayoutResultStateSuccessWithAmountBindingImpl;
import app.databinding2.HeaderItemBinding;
import app.databinding2.LayoutWithdrawAgentSuccessBinding;
import app.databinding2.LayoutWithdrawFailedBinding;
import app.databinding2.LayoutWithdrawRegularFailedBinding;
import app.databinding2.SuccessItemBinding;
import app.databinding2.CardBinding;
import app.databinding2.WithdrawalDetailsBinding;
import app.databinding2.ResourceStatusBinding;
import app.databinding2.PartialErrorLayoutBinding;

import com.dallarel.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A lookup works only when four lists agree for a layout: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the range method that covers its id, and its tag string
 * in InnerLayoutIdLookup. Each kind of gap fails in its own way. With no put, getDataBinder
 * returns null. With a put but no case, the range method returns null. If a case's tag literal
 * differs from the InnerLayoutIdLookup key, a view whose tag getLayoutId accepts is rejected by
 * getDataBinder with IllegalArgumentException.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 266 without gaps, one per layout, in ascending order of layout name.
   * Zero is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats anything not above 0 as an unknown layout. Putting a new layout into the middle by name
   * would shift every later id up by one. That moves layouts across the fifty-id boundaries
   * between range methods, so the switch cases would have to move with them.
   */
  private static final int LAYOUT_ACTIVITYADDCUSTOMER = 1;

  private static final int LAYOUT_ACTIVITYAGENTLOCATIONDETAIL = 2;

  private static final int LAYOUT_ACTIVITYALAMATPENGIRIMAN = 3;

  private static final int LAYOUT_ACTIVITYAMOUNTTOPUPALFAMART = 4;

  private static final int LAYOUT_ACTIVITYAMOUNTTOPUPMIDTRANS = 5;

  private static final int LAYOUT_ACTIVITYAPPLYJOB = 6;

  private static final int LAYOUT_ACTIVITYAPPLYPILOT = 7;

  private static final int LAYOUT_ACTIVITYAREASELECT = 8;

  private static final int LAYOUT_ACTIVITYBALANCEMUTATION = 9;

  private static final int LAYOUT_ACTIVITYBPJS = 10;

  private static final int LAYOUT_ACTIVITYBPJSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYBPJSDETAILTRANSACTION = 12;

  private static final int LAYOUT_ACTIVITYBUYSELLGOLD = 13;

  private static final int LAYOUT_ACTIVITYCAMERAIDCARD = 14;

  private static final int LAYOUT_ACTIVITYCART = 15;

  private static final int LAYOUT_ACTIVITYCATEGORY = 16;

  private static final int LAYOUT_ACTIVITYCHANGECONFIRMATION = 17;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 19;

  private static final int LAYOUT_ACTIVITYCHOOSECUSTOMER = 20;

  private static final int LAYOUT_ACTIVITYCHOOSEITEM = 21;

  private static final int LAYOUT_ACTIVITYCHOOSELOCATION = 22;

  private static final int LAYOUT_ACTIVITYCHOOSEPAYMENT = 23;

  private static final int LAYOUT_ACTIVITYCHOOSEPAYMENTOLD = 24;

  private static final int LAYOUT_ACTIVITYCHOOSESHIPMENTSERVICE = 25;

  private static final int LAYOUT_ACTIVITYCLAIMCUSTOMERPOINT = 26;

  private static final int LAYOUT_ACTIVITYCLAIMPOINTHISTORY = 27;

  private static final int LAYOUT_ACTIVITYCONFIRMPAYMENTAGROPRODUCT = 28;

  private static final int LAYOUT_ACTIVITYCONFIRMATIONMAIN = 29;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 30;

  private static final int LAYOUT_ACTIVITYDEEPLINK = 31;

  private static final int LAYOUT_ACTIVITYDETAILAGROPRODUCT = 32;

  private static final int LAYOUT_ACTIVITYDETAILCUSTOMER = 33;

  private static final int LAYOUT_ACTIVITYDETAILPOINTHISTORY = 34;

  private static final int LAYOUT_ACTIVITYDETAILPRODUCT = 35;

  private static final int LAYOUT_ACTIVITYDETAILTOPUPHISTORY = 36;

  private static final int LAYOUT_ACTIVITYDETAILTRANSACTION = 37;

  private static final int LAYOUT_ACTIVITYDRONEDETAIL = 38;

  private static final int LAYOUT_ACTIVITYDRONELIST = 39;

  private static final int LAYOUT_ACTIVITYDRONESERVICE = 40;

  private static final int LAYOUT_ACTIVITYDRONESERVICEDETAILTRANSACTION = 41;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 42;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 43;

  private static final int LAYOUT_ACTIVITYGAMIFICATION = 44;

  private static final int LAYOUT_ACTIVITYGENERATECODEALFAMART = 45;

  private static final int LAYOUT_ACTIVITYGOLDBUYSELLCONFIRMATION = 46;

  private static final int LAYOUT_ACTIVITYHISTORYPILOTDETAIL = 47;

  private static final int LAYOUT_ACTIVITYHISTORYPROJECT = 48;

  private static final int LAYOUT_ACTIVITYHISTORYPURCHASEDETAIL = 49;

  /**
   * The highest id served by getDataBinderForLayouts1To50. (50 - 1) / 50 is 0, so getDataBinder
   * sends it to the first range method, where its case is the last one.
   */
  private static final int LAYOUT_ACTIVITYINQUIRYPDAM = 50;

  /**
   * The first id of the second group. (51 - 1) / 50 is 1, so this layout is handled in
   * getDataBinderForLayouts51To100, although the layout just before it, with id 50, is handled in
   * the first method.
   */
  private static final int LAYOUT_ACTIVITYINQUIRYTV = 51;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 52;

  private static final int LAYOUT_ACTIVITYLAUNCHSCREEN = 53;

  private static final int LAYOUT_ACTIVITYLENDING = 54;

  private static final int LAYOUT_ACTIVITYLISTAGROPRODUCT = 55;

  private static final int LAYOUT_ACTIVITYLISTCLAIMPOINTHISTORY = 56;

  private static final int LAYOUT_ACTIVITYLISTSALESHISTORY = 57;

  private static final int LAYOUT_ACTIVITYLOGIN = 58;

  /**
   * activity_login and activity_login_old are separate layouts with ids 58 and 59. They have
   * separate tags and unrelated binding classes, so one can never stand in for the other.
   */
  private static final int LAYOUT_ACTIVITYLOGINOLD = 59;

  private static final int LAYOUT_ACTIVITYMAIN = 60;

  private static final int LAYOUT_ACTIVITYMAINFORMIDCARD = 61;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 62;

  private static final int LAYOUT_ACTIVITYMOBILEDETAILTRANSACTION = 63;

  private static final int LAYOUT_ACTIVITYMOBILEPOSTPAID = 64;

  private static final int LAYOUT_ACTIVITYMULTIFINANCE = 65;

  private static final int LAYOUT_ACTIVITYMULTIFINANCEDETAILTRANSACTION = 66;

  private static final int LAYOUT_ACTIVITYMULTIFINANCEPROVIDER = 67;

  private static final int LAYOUT_ACTIVITYNONPILOTINFO = 68;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 69;

  private static final int LAYOUT_ACTIVITYORDERDRONE = 70;

  private static final int LAYOUT_ACTIVITYPAKETDATA = 71;

  private static final int LAYOUT_ACTIVITYPAYDETAILBILL = 72;

  private static final int LAYOUT_ACTIVITYPAYINFO = 73;

  private static final int LAYOUT_ACTIVITYPAYINPUTBILL = 74;

  private static final int LAYOUT_ACTIVITYPAYMENT = 75;

  private static final int LAYOUT_ACTIVITYPAYMENTNOTE = 76;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 77;

  private static final int LAYOUT_ACTIVITYPDAM = 78;

  private static final int LAYOUT_ACTIVITYPDAMDETAIL = 79;

  private static final int LAYOUT_ACTIVITYPDAMDETAILTRANSACTION = 80;

  private static final int LAYOUT_ACTIVITYPGN = 81;

  private static final int LAYOUT_ACTIVITYPGNDETAILTRANSACTION = 82;

  private static final int LAYOUT_ACTIVITYPIN = 83;

  private static final int LAYOUT_ACTIVITYPLNDETAILTRANSACTION = 84;

  private static final int LAYOUT_ACTIVITYPLNPOSTPAIDDETAIL = 85;

  private static final int LAYOUT_ACTIVITYPLNPOSTPAIDDETAILPOINTHISTORY = 86;

  private static final int LAYOUT_ACTIVITYPOINTKU = 87;

  private static final int LAYOUT_ACTIVITYPPOBRECEIPT = 88;

  private static final int LAYOUT_ACTIVITYPRODUCTS = 89;

  private static final int LAYOUT_ACTIVITYPROJECTDETAIL = 90;

  private static final int LAYOUT_ACTIVITYPULSA = 91;

  private static final int LAYOUT_ACTIVITYPULSADETAILPOINTHISTORY = 92;

  private static final int LAYOUT_ACTIVITYPULSAPOSTPAID = 93;

  private static final int LAYOUT_ACTIVITYPULSAPOSTPAIDDETAIL = 94;

  private static final int LAYOUT_ACTIVITYRECEIPT = 95;

  private static final int LAYOUT_ACTIVITYREFERRAL = 96;

  private static final int LAYOUT_ACTIVITYREFERRALINFO = 97;

  private static final int LAYOUT_ACTIVITYREGISTER = 98;

  private static final int LAYOUT_ACTIVITYREGISTERCONFIRMATION = 99;

  /**
   * Id 100 gives (100 - 1) / 50 = 1, so it stays in getDataBinderForLayouts51To100 and is the last
   * case there.
   */
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 100;

  /**
   * Id 101 gives (101 - 1) / 50 = 2, which makes it the first id sent to
   * getDataBinderForLayouts101To150.
   */
  private static final int LAYOUT_ACTIVITYRESULTAPPLYPILOT = 101;

  private static final int LAYOUT_ACTIVITYSALESCONFIRMATION = 102;

  private static final int LAYOUT_ACTIVITYSALESHISTORY = 103;

  private static final int LAYOUT_ACTIVITYSALESHISTORYDETAIL = 104;

  private static final int LAYOUT_ACTIVITYSALESTEMP = 105;

  private static final int LAYOUT_ACTIVITYSCANADDNOMINAL = 106;

  private static final int LAYOUT_ACTIVITYSEARCHABLE = 107;

  private static final int LAYOUT_ACTIVITYSETTINGPILOT = 108;

  private static final int LAYOUT_ACTIVITYSHOPLOCATIONDETAIL = 109;

  private static final int LAYOUT_ACTIVITYSHOPPING = 110;

  private static final int LAYOUT_ACTIVITYTELKOM = 111;

  private static final int LAYOUT_ACTIVITYTELKOMDETAILTRANSACTION = 112;

  private static final int LAYOUT_ACTIVITYTELKOMPROVIDER = 113;

  private static final int LAYOUT_ACTIVITYTOPUPPROMO = 114;

  private static final int LAYOUT_ACTIVITYTOPUP = 115;

  private static final int LAYOUT_ACTIVITYTOPUPCHOOSEPAYMENT = 116;

  private static final int LAYOUT_ACTIVITYTOPUPCONFIRMATION = 117;

  private static final int LAYOUT_ACTIVITYTOPUPMANUAL = 118;

  private static final int LAYOUT_ACTIVITYTRANSFERBALANCE = 119;

  private static final int LAYOUT_ACTIVITYTRANSFERBALANCEDETAIL = 120;

  private static final int LAYOUT_ACTIVITYTV = 121;

  private static final int LAYOUT_ACTIVITYTVCABLE = 122;

  private static final int LAYOUT_ACTIVITYTVCABLEDETAIL = 123;

  private static final int LAYOUT_ACTIVITYTVCABLEDETAILTRANSACTION = 124;

  private static final int LAYOUT_ACTIVITYUPGRADEACCOUNT = 125;

  private static final int LAYOUT_ACTIVITYUPGRADEACCOUNTRESULT = 126;

  private static final int LAYOUT_ACTIVITYUPGRADECAMERASELFIE = 127;

  private static final int LAYOUT_ACTIVITYUPGRADEREVIEW = 128;

  private static final int LAYOUT_ACTIVITYVOUCHERGAME = 129;

  private static final int LAYOUT_ACTIVITYVOUCHERGAMEDETAILTRANSACTION = 130;

  private static final int LAYOUT_ACTIVITYWAITINGCUSTOMERCONFIRMATION = 131;

  private static final int LAYOUT_ACTIVITYWAITINGPAYMENT = 132;

  private static final int LAYOUT_ACTIVITYWAITINGPAYMENTAGROPRODUCT = 133;

  private static final int LAYOUT_ACTIVITYWITHDRAWAGENTCASHDETAIL = 134;

  private static final int LAYOUT_ACTIVITYWITHDRAWRESULT = 135;

  private static final int LAYOUT_ACTIVITYWRITENOTES = 136;

  /**
   * Ids from here on belong to layouts whose names do not start with activity_. The ordering by
   * name continues: detail_ (137), empty_ (138), fragment_ (139 to 176), header_ (177 to 178),
   * item_ (179 to 245), layout_ (246 to 264), then loading_state and partial_error_layout.
   */
  private static final int LAYOUT_DETAILTRANSACTIONAGROFRAGMENT = 137;

  private static final int LAYOUT_EMPTYSCREENLAYOUT = 138;

  private static final int LAYOUT_FRAGMENTACCOUNT = 139;

  private static final int LAYOUT_FRAGMENTAGROBETAINFODIALOG = 140;

  private static final int LAYOUT_FRAGMENTAGROSHOPLOCATION = 141;

  private static final int LAYOUT_FRAGMENTCLAIMPOINT = 142;

  private static final int LAYOUT_FRAGMENTCONFIRMATIONINQUIRY = 143;

  private static final int LAYOUT_FRAGMENTCONFIRMATIONLIST = 144;

  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICEDIALOG = 145;

  private static final int LAYOUT_FRAGMENTDETAILTRANSACTION = 146;

  private static final int LAYOUT_FRAGMENTDETAILTRANSACTIONGOLD = 147;

  private static final int LAYOUT_FRAGMENTGOLDCHART = 148;

  private static final int LAYOUT_FRAGMENTGOLDMAIN = 149;

  /**
   * Id 150 gives (150 - 1) / 50 = 2 and is the last case in getDataBinderForLayouts101To150.
   */
  private static final int LAYOUT_FRAGMENTGOLDPRICE = 150;

  /**
   * Id 151 gives (151 - 1) / 50 = 3. This layout therefore opens getDataBinderForLayouts151To200,
   * while the gold price fragment just before it closes the previous method.
   */
  private static final int LAYOUT_FRAGMENTGOLDTRANSACTION = 151;

  private static final int LAYOUT_FRAGMENTGOLDTRANSACTIONHISTORY = 152;

  private static final int LAYOUT_FRAGMENTHISTORYDRONE = 153;

  private static final int LAYOUT_FRAGMENTHISTORYJOB = 154;

  private static final int LAYOUT_FRAGMENTHOME = 155;

  private static final int LAYOUT_FRAGMENTJOBLIST = 156;

  private static final int LAYOUT_FRAGMENTLISTORDERAGRO = 157;

  private static final int LAYOUT_FRAGMENTLISTORDERDIGITAL = 158;

  private static final int LAYOUT_FRAGMENTLISTORDERDRONE = 159;

  private static final int LAYOUT_FRAGMENTLISTORDERECOMMERCE = 160;

  private static final int LAYOUT_FRAGMENTMENUDIALOG = 161;

  private static final int LAYOUT_FRAGMENTMENUINFODIALOG = 162;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 163;

  private static final int LAYOUT_FRAGMENTORDER = 164;

  private static final int LAYOUT_FRAGMENTPLNPOSTPAID = 165;

  private static final int LAYOUT_FRAGMENTPLNPREPAID = 166;

  private static final int LAYOUT_FRAGMENTPOINTHISTORY = 167;

  private static final int LAYOUT_FRAGMENTSHOPPING = 168;

  private static final int LAYOUT_FRAGMENTTOPUPHISTORY = 169;

  private static final int LAYOUT_FRAGMENTWAITINGPAYMENTALFAMART = 170;

  private static final int LAYOUT_FRAGMENTWAITINGPAYMENTVA = 171;

  private static final int LAYOUT_FRAGMENTWITHDRAWAGENTCASH = 172;

  private static final int LAYOUT_FRAGMENTWITHDRAWAGENTHISTORY = 173;

  private static final int LAYOUT_FRAGMENTWITHDRAWREGULARCODE = 174;

  private static final int LAYOUT_FRAGMENTWITHDRAWREGULARLOCATION = 175;

  private static final int LAYOUT_FRAGMENTWITHDRAWREVIEWAGENT = 176;

  private static final int LAYOUT_HEADERPROMOIMAGE = 177;

  private static final int LAYOUT_HEADERSALESHISTORYDETAIL = 178;

  private static final int LAYOUT_ITEMACHIEVEMENT = 179;

  private static final int LAYOUT_ITEMALAMATPENGIRIMANAREA = 180;

  private static final int LAYOUT_ITEMCARTPRODUCT = 181;

  private static final int LAYOUT_ITEMCARTSHOP = 182;

  private static final int LAYOUT_ITEMCHECKOUTECOMMERCETITTLE = 183;

  private static final int LAYOUT_ITEMCHECKOUTPRODUCT = 184;

  private static final int LAYOUT_ITEMCHECKOUTRINGKASANPEMESANAN = 185;

  private static final int LAYOUT_ITEMCHECKOUTSHIPMENT = 186;

  private static final int LAYOUT_ITEMCHECKOUTSUBDETAIL = 187;

  private static final int LAYOUT_ITEMCHECKOUTSUBTOTAL = 188;

  private static final int LAYOUT_ITEMCONFIRMATIONINQUIRY = 189;

  private static final int LAYOUT_ITEMCREATEATTRIBUTESPRODUCT = 190;

  private static final int LAYOUT_ITEMCREATEOPTIONATTRIBUTESPRODUCT = 191;

  private static final int LAYOUT_ITEMERRORLAYOUT = 192;

  private static final int LAYOUT_ITEMGOLDHISTORYMONTH = 193;

  private static final int LAYOUT_ITEMHEADERACHIEVEMENT = 194;

  private static final int LAYOUT_ITEMHOMEPAGEMENU = 195;

  private static final int LAYOUT_ITEMKATEGORIPRODUK = 196;

  private static final int LAYOUT_ITEMLISTACHIEVEMENT = 197;

  private static final int LAYOUT_ITEMLISTBALANCEMUTATION = 198;

  private static final int LAYOUT_ITEMLISTBANK = 199;

  /**
   * Id 200 gives (200 - 1) / 50 = 3, the last case in getDataBinderForLayouts151To200.
   */
  private static final int LAYOUT_ITEMLISTCATEGORYTEXT = 200;

  /**
   * Id 201 gives (201 - 1) / 50 = 4, the first case in getDataBinderForLayouts201To250.
   */
  private static final int LAYOUT_ITEMLISTCHOOSECUSTOMER = 201;

  private static final int LAYOUT_ITEMLISTCHOOSEITEM = 202;

  private static final int LAYOUT_ITEMLISTCLAIMPOINTHISTORY = 203;

  private static final int LAYOUT_ITEMLISTCUSTOMER = 204;

  private static final int LAYOUT_ITEMLISTGOLDHISTORY = 205;

  private static final int LAYOUT_ITEMLISTICONCLAIMPOINT = 206;

  private static final int LAYOUT_ITEMLISTMULTIFINANCEPROVIDER = 207;

  private static final int LAYOUT_ITEMLISTNEARESTAGENTLOCATION = 208;

  private static final int LAYOUT_ITEMLISTORDER = 209;

  private static final int LAYOUT_ITEMLISTORDERAGRO = 210;

  private static final int LAYOUT_ITEMLISTORDERDRONE = 211;

  private static final int LAYOUT_ITEMLISTORDERECOMMERCE = 212;

  private static final int LAYOUT_ITEMLISTORDERMONTHDIGITAL = 213;

  private static final int LAYOUT_ITEMLISTORDERMONTHECOMMERCE = 214;

  private static final int LAYOUT_ITEMLISTPDAM = 215;

  private static final int LAYOUT_ITEMLISTPOINTHISTORY = 216;

  private static final int LAYOUT_ITEMLISTPRODUCT = 217;

  private static final int LAYOUT_ITEMLISTPRODUCTGRID = 218;

  private static final int LAYOUT_ITEMLISTPULSA = 219;

  private static final int LAYOUT_ITEMLISTSALES = 220;

  private static final int LAYOUT_ITEMLISTSALESCONFIRMATION = 221;

  private static final int LAYOUT_ITEMLISTSALESHISTORY = 222;

  private static final int LAYOUT_ITEMLISTSALESHISTORYDETAIL = 223;

  private static final int LAYOUT_ITEMLISTSHIPPING = 224;

  private static final int LAYOUT_ITEMLISTSHOPAGROLOCATION = 225;

  private static final int LAYOUT_ITEMLISTTELKOMPROVIDER = 226;

  private static final int LAYOUT_ITEMLISTTEMPSALES = 227;

  private static final int LAYOUT_ITEMLISTTOPUPHISTORY = 228;

  private static final int LAYOUT_ITEMLISTTV = 229;

  private static final int LAYOUT_ITEMLISTWITHDRAWAGENTHISTORY = 230;

  private static final int LAYOUT_ITEMNOMINALCHOICETOPUP = 231;

  private static final int LAYOUT_ITEMNOMINALCHOICETOPUPTWOLINE = 232;

  private static final int LAYOUT_ITEMNOTIFICATION = 233;

  private static final int LAYOUT_ITEMORDERDETAILPRODUCT = 234;

  private static final int LAYOUT_ITEMPOINTHISTORYMONTH = 235;

  private static final int LAYOUT_ITEMPRODUCTRELATED = 236;

  private static final int LAYOUT_ITEMSEARCHHISTORYKEYWORD = 237;

  private static final int LAYOUT_ITEMSEARCHHISTORYPRODUCT = 238;

  private static final int LAYOUT_ITEMSHOPPINGCATEGORY = 239;

  private static final int LAYOUT_ITEMSHOPPINGPRODUCT = 240;

  private static final int LAYOUT_ITEMTOPUPHISTORYMONTH = 241;

  private static final int LAYOUT_ITEMTRACKORDERDETAIL = 242;

  private static final int LAYOUT_ITEMVOUCHERGAMEBRAND = 243;

  private static final int LAYOUT_ITEMVOUCHERGAMEHEADER = 244;

  private static final int LAYOUT_ITEMVOUCHERGAMENOMINAL = 245;

  private static final int LAYOUT_LAYOUTALLEMPTYSTATE = 246;

  private static final int LAYOUT_LAYOUTAPPLYPILOTSTEPDRONE = 247;

  private static final int LAYOUT_LAYOUTAPPLYPILOTSTEPEXP = 248;

  private static final int LAYOUT_LAYOUTAPPLYPILOTSTEPINFO = 249;

  /**
   * Id 250 gives (250 - 1) / 50 = 4 and is the last case in getDataBinderForLayouts201To250.
   */
  private static final int LAYOUT_LAYOUTBOTTOMDETAILTRANSACTION = 250;

  /**
   * Id 251 gives (251 - 1) / 50 = 5, the first case in getDataBinderForLayouts251To266, which
   * covers only sixteen ids.
   */
  private static final int LAYOUT_LAYOUTDEFAULTDETAILTRANSACTION = 251;

  private static final int LAYOUT_LAYOUTDETAILTRANSACTIONALLPRODUCT = 252;

  private static final int LAYOUT_LAYOUTRESULTSTATEFAILED = 253;

  private static final int LAYOUT_LAYOUTRESULTSTATEPROCESS = 254;

  private static final int LAYOUT_LAYOUTRESULTSTATESUCCESS = 255;

  private static final int LAYOUT_LAYOUTRESULTSTATESUCCESSTOPUPVOUCHER = 256;

  private static final int LAYOUT_LAYOUTRESULTSTATESUCCESSWITHAMOUNT = 257;

  private static final int LAYOUT_LAYOUTWITHDRAWAGENTFAILED = 258;

  private static final int LAYOUT_LAYOUTWITHDRAWAGENTSUCCESS = 259;

  private static final int LAYOUT_LAYOUTWITHDRAWFAILED = 260;

  private static final int LAYOUT_LAYOUTWITHDRAWREGULARFAILED = 261;

  private static final int LAYOUT_LAYOUTWITHDRAWREGULARSUCCESS = 262;

  private static final int LAYOUT_LAYOUTWITHDRAWSUCCESS = 263;

  private static final int LAYOUT_LAYOUTWITHDRAWALREGULARCONFIRMATION = 264;

  private static final int LAYOUT_LOADINGSTATE = 265;

  /**
   * The highest local id. (266 - 1) / 50 = 5, the last branch of the dispatch switch in
   * getDataBinder. The number 266 also sizes INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. A new layout after this one would take 267 and still land in the
   * sixth method, since (267 - 1) / 50 is 5. That holds up to id 300. Id 301 gives 6, which has no
   * branch, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_PARTIALERRORLAYOUT = 266;

  /**
   * Maps each R.layout value put below to its local id. The field is public, static and mutable,
   * and it is filled once by the static block below when the class initializes. The 266 given here
   * is only the starting capacity, and it equals the number of puts. A get on a key that was never
   * put returns 0, which is the value getDataBinder uses to recognise layouts this mapper does not
   * handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(266);

  static {
    // Each put pairs one R.layout value with the matching LAYOUT_ constant, whose name is the
    // layout name upper-cased with underscores removed. For example, activity_add_customer is put
    // with LAYOUT_ACTIVITYADDCUSTOMER, which is 1. So getDataBinder called with
    // R.layout.activity_add_customer reads 1, computes (1 - 1) / 50 = 0 and calls
    // getDataBinderForLayouts1To50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_customer, LAYOUT_ACTIVITYADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_location_detail, LAYOUT_ACTIVITYAGENTLOCATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alamatpengiriman, LAYOUT_ACTIVITYALAMATPENGIRIMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amount_topup_alfamart, LAYOUT_ACTIVITYAMOUNTTOPUPALFAMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amount_topup_midtrans, LAYOUT_ACTIVITYAMOUNTTOPUPMIDTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_job, LAYOUT_ACTIVITYAPPLYJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_pilot, LAYOUT_ACTIVITYAPPLYPILOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_areaselect, LAYOUT_ACTIVITYAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_mutation, LAYOUT_ACTIVITYBALANCEMUTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bpjs, LAYOUT_ACTIVITYBPJS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bpjs_detail, LAYOUT_ACTIVITYBPJSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bpjs_detail_transaction, LAYOUT_ACTIVITYBPJSDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_sell_gold, LAYOUT_ACTIVITYBUYSELLGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_id_card, LAYOUT_ACTIVITYCAMERAIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_confirmation, LAYOUT_ACTIVITYCHANGECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_customer, LAYOUT_ACTIVITYCHOOSECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_item, LAYOUT_ACTIVITYCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_location, LAYOUT_ACTIVITYCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_payment, LAYOUT_ACTIVITYCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_payment_old, LAYOUT_ACTIVITYCHOOSEPAYMENTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_shipment_service, LAYOUT_ACTIVITYCHOOSESHIPMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim_customer_point, LAYOUT_ACTIVITYCLAIMCUSTOMERPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim_point_history, LAYOUT_ACTIVITYCLAIMPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_payment_agro_product, LAYOUT_ACTIVITYCONFIRMPAYMENTAGROPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation_main, LAYOUT_ACTIVITYCONFIRMATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deeplink, LAYOUT_ACTIVITYDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_agro_product, LAYOUT_ACTIVITYDETAILAGROPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_customer, LAYOUT_ACTIVITYDETAILCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_point_history, LAYOUT_ACTIVITYDETAILPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_product, LAYOUT_ACTIVITYDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_topup_history, LAYOUT_ACTIVITYDETAILTOPUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_transaction, LAYOUT_ACTIVITYDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drone_detail, LAYOUT_ACTIVITYDRONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drone_list, LAYOUT_ACTIVITYDRONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drone_service, LAYOUT_ACTIVITYDRONESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drone_service_detail_transaction, LAYOUT_ACTIVITYDRONESERVICEDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gamification, LAYOUT_ACTIVITYGAMIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_code_alfamart, LAYOUT_ACTIVITYGENERATECODEALFAMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_buy_sell_confirmation, LAYOUT_ACTIVITYGOLDBUYSELLCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_pilot_detail, LAYOUT_ACTIVITYHISTORYPILOTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_project, LAYOUT_ACTIVITYHISTORYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_purchase_detail, LAYOUT_ACTIVITYHISTORYPURCHASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_pdam, LAYOUT_ACTIVITYINQUIRYPDAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_tv, LAYOUT_ACTIVITYINQUIRYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch_screen, LAYOUT_ACTIVITYLAUNCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lending, LAYOUT_ACTIVITYLENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_agro_product, LAYOUT_ACTIVITYLISTAGROPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_claim_point_history, LAYOUT_ACTIVITYLISTCLAIMPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_sales_history, LAYOUT_ACTIVITYLISTSALESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_login_old gets 59, right after activity_login's 58, because the shorter name sorts
    // first. Both fall in the second range method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_old, LAYOUT_ACTIVITYLOGINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_form_id_card, LAYOUT_ACTIVITYMAINFORMIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_detail_transaction, LAYOUT_ACTIVITYMOBILEDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_postpaid, LAYOUT_ACTIVITYMOBILEPOSTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multifinance, LAYOUT_ACTIVITYMULTIFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multifinance_detail_transaction, LAYOUT_ACTIVITYMULTIFINANCEDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multifinance_provider, LAYOUT_ACTIVITYMULTIFINANCEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_non_pilot_info, LAYOUT_ACTIVITYNONPILOTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_drone, LAYOUT_ACTIVITYORDERDRONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paket_data, LAYOUT_ACTIVITYPAKETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail_bill, LAYOUT_ACTIVITYPAYDETAILBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_info, LAYOUT_ACTIVITYPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_input_bill, LAYOUT_ACTIVITYPAYINPUTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_note, LAYOUT_ACTIVITYPAYMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paymentmethod, LAYOUT_ACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdam, LAYOUT_ACTIVITYPDAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdam_detail, LAYOUT_ACTIVITYPDAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdam_detail_transaction, LAYOUT_ACTIVITYPDAMDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pgn, LAYOUT_ACTIVITYPGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pgn_detail_transaction, LAYOUT_ACTIVITYPGNDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pln_detail_transaction, LAYOUT_ACTIVITYPLNDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pln_postpaid_detail, LAYOUT_ACTIVITYPLNPOSTPAIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pln_postpaid_detail_point_history, LAYOUT_ACTIVITYPLNPOSTPAIDDETAILPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pointku, LAYOUT_ACTIVITYPOINTKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppob_receipt, LAYOUT_ACTIVITYPPOBRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_products, LAYOUT_ACTIVITYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail, LAYOUT_ACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pulsa, LAYOUT_ACTIVITYPULSA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pulsa_detail_point_history, LAYOUT_ACTIVITYPULSADETAILPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pulsa_postpaid, LAYOUT_ACTIVITYPULSAPOSTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pulsa_postpaid_detail, LAYOUT_ACTIVITYPULSAPOSTPAIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt, LAYOUT_ACTIVITYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_info, LAYOUT_ACTIVITYREFERRALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_confirmation, LAYOUT_ACTIVITYREGISTERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_apply_pilot, LAYOUT_ACTIVITYRESULTAPPLYPILOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_confirmation, LAYOUT_ACTIVITYSALESCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_history, LAYOUT_ACTIVITYSALESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_history_detail, LAYOUT_ACTIVITYSALESHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_temp, LAYOUT_ACTIVITYSALESTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_add_nominal, LAYOUT_ACTIVITYSCANADDNOMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchable, LAYOUT_ACTIVITYSEARCHABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pilot, LAYOUT_ACTIVITYSETTINGPILOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_location_detail, LAYOUT_ACTIVITYSHOPLOCATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping, LAYOUT_ACTIVITYSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_telkom, LAYOUT_ACTIVITYTELKOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_telkom_detail_transaction, LAYOUT_ACTIVITYTELKOMDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_telkom_provider, LAYOUT_ACTIVITYTELKOMPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_promo, LAYOUT_ACTIVITYTOPUPPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup_choose_payment, LAYOUT_ACTIVITYTOPUPCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup_confirmation, LAYOUT_ACTIVITYTOPUPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup_manual, LAYOUT_ACTIVITYTOPUPMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_balance, LAYOUT_ACTIVITYTRANSFERBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_balance_detail, LAYOUT_ACTIVITYTRANSFERBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv, LAYOUT_ACTIVITYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_cable, LAYOUT_ACTIVITYTVCABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_cable_detail, LAYOUT_ACTIVITYTVCABLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_cable_detail_transaction, LAYOUT_ACTIVITYTVCABLEDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_account, LAYOUT_ACTIVITYUPGRADEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_account_result, LAYOUT_ACTIVITYUPGRADEACCOUNTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_camera_selfie, LAYOUT_ACTIVITYUPGRADECAMERASELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_review, LAYOUT_ACTIVITYUPGRADEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_game, LAYOUT_ACTIVITYVOUCHERGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_game_detail_transaction, LAYOUT_ACTIVITYVOUCHERGAMEDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waiting_customer_confirmation, LAYOUT_ACTIVITYWAITINGCUSTOMERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waiting_payment, LAYOUT_ACTIVITYWAITINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waiting_payment_agro_product, LAYOUT_ACTIVITYWAITINGPAYMENTAGROPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_agent_cash_detail, LAYOUT_ACTIVITYWITHDRAWAGENTCASHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_result, LAYOUT_ACTIVITYWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_writenotes, LAYOUT_ACTIVITYWRITENOTES);
    // detail_transaction_agro_fragment gets 137 even though its name ends in fragment. The
    // ordering follows the leading letters of the name, so it sits between the activity_ and
    // fragment_ layouts rather than among the fragments.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_transaction_agro_fragment, LAYOUT_DETAILTRANSACTIONAGROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_screen_layout, LAYOUT_EMPTYSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agro_beta_info_dialog, LAYOUT_FRAGMENTAGROBETAINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agroshop_location, LAYOUT_FRAGMENTAGROSHOPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claim_point, LAYOUT_FRAGMENTCLAIMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation_inquiry, LAYOUT_FRAGMENTCONFIRMATIONINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation_list, LAYOUT_FRAGMENTCONFIRMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service_dialog, LAYOUT_FRAGMENTCUSTOMERSERVICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_transaction, LAYOUT_FRAGMENTDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_transaction_gold, LAYOUT_FRAGMENTDETAILTRANSACTIONGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_chart, LAYOUT_FRAGMENTGOLDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_main, LAYOUT_FRAGMENTGOLDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_price, LAYOUT_FRAGMENTGOLDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_transaction, LAYOUT_FRAGMENTGOLDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_transaction_history, LAYOUT_FRAGMENTGOLDTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_drone, LAYOUT_FRAGMENTHISTORYDRONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_job, LAYOUT_FRAGMENTHISTORYJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_list, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_order_agro, LAYOUT_FRAGMENTLISTORDERAGRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_order_digital, LAYOUT_FRAGMENTLISTORDERDIGITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_order_drone, LAYOUT_FRAGMENTLISTORDERDRONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_order_ecommerce, LAYOUT_FRAGMENTLISTORDERECOMMERCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_dialog, LAYOUT_FRAGMENTMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_info_dialog, LAYOUT_FRAGMENTMENUINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pln_postpaid, LAYOUT_FRAGMENTPLNPOSTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pln_prepaid, LAYOUT_FRAGMENTPLNPREPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_history, LAYOUT_FRAGMENTPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topup_history, LAYOUT_FRAGMENTTOPUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_payment_alfamart, LAYOUT_FRAGMENTWAITINGPAYMENTALFAMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_payment_va, LAYOUT_FRAGMENTWAITINGPAYMENTVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_agent_cash, LAYOUT_FRAGMENTWITHDRAWAGENTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_agent_history, LAYOUT_FRAGMENTWITHDRAWAGENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_regular_code, LAYOUT_FRAGMENTWITHDRAWREGULARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_regular_location, LAYOUT_FRAGMENTWITHDRAWREGULARLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_review_agent, LAYOUT_FRAGMENTWITHDRAWREVIEWAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_promo_image, LAYOUT_HEADERPROMOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_sales_history_detail, LAYOUT_HEADERSALESHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement, LAYOUT_ITEMACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alamatpengiriman_area, LAYOUT_ITEMALAMATPENGIRIMANAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product, LAYOUT_ITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_shop, LAYOUT_ITEMCARTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_ecommercetittle, LAYOUT_ITEMCHECKOUTECOMMERCETITTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_product, LAYOUT_ITEMCHECKOUTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_ringkasanpemesanan, LAYOUT_ITEMCHECKOUTRINGKASANPEMESANAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_shipment, LAYOUT_ITEMCHECKOUTSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_subdetail, LAYOUT_ITEMCHECKOUTSUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_subtotal, LAYOUT_ITEMCHECKOUTSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirmation_inquiry, LAYOUT_ITEMCONFIRMATIONINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_attributes_product, LAYOUT_ITEMCREATEATTRIBUTESPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_option_attributes_product, LAYOUT_ITEMCREATEOPTIONATTRIBUTESPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_layout, LAYOUT_ITEMERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_history_month, LAYOUT_ITEMGOLDHISTORYMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_achievement, LAYOUT_ITEMHEADERACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_menu, LAYOUT_ITEMHOMEPAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kategori_produk, LAYOUT_ITEMKATEGORIPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_achievement, LAYOUT_ITEMLISTACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_balance_mutation, LAYOUT_ITEMLISTBALANCEMUTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_bank, LAYOUT_ITEMLISTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_category_text, LAYOUT_ITEMLISTCATEGORYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_choose_customer, LAYOUT_ITEMLISTCHOOSECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_choose_item, LAYOUT_ITEMLISTCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_claim_point_history, LAYOUT_ITEMLISTCLAIMPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_customer, LAYOUT_ITEMLISTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_gold_history, LAYOUT_ITEMLISTGOLDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_iconclaimpoint, LAYOUT_ITEMLISTICONCLAIMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_multifinance_provider, LAYOUT_ITEMLISTMULTIFINANCEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_nearest_agent_location, LAYOUT_ITEMLISTNEARESTAGENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order, LAYOUT_ITEMLISTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order_agro, LAYOUT_ITEMLISTORDERAGRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order_drone, LAYOUT_ITEMLISTORDERDRONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order_ecommerce, LAYOUT_ITEMLISTORDERECOMMERCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order_month_digital, LAYOUT_ITEMLISTORDERMONTHDIGITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order_month_ecommerce, LAYOUT_ITEMLISTORDERMONTHECOMMERCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_pdam, LAYOUT_ITEMLISTPDAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_point_history, LAYOUT_ITEMLISTPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_product, LAYOUT_ITEMLISTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_product_grid, LAYOUT_ITEMLISTPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_pulsa, LAYOUT_ITEMLISTPULSA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sales, LAYOUT_ITEMLISTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sales_confirmation, LAYOUT_ITEMLISTSALESCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sales_history, LAYOUT_ITEMLISTSALESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sales_history_detail, LAYOUT_ITEMLISTSALESHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_shipping, LAYOUT_ITEMLISTSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_shop_agro_location, LAYOUT_ITEMLISTSHOPAGROLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_telkom_provider, LAYOUT_ITEMLISTTELKOMPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_temp_sales, LAYOUT_ITEMLISTTEMPSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_topup_history, LAYOUT_ITEMLISTTOPUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_tv, LAYOUT_ITEMLISTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_withdraw_agent_history, LAYOUT_ITEMLISTWITHDRAWAGENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nominal_choice_topup, LAYOUT_ITEMNOMINALCHOICETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nominal_choice_topup_two_line, LAYOUT_ITEMNOMINALCHOICETOPUPTWOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_product, LAYOUT_ITEMORDERDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_point_history_month, LAYOUT_ITEMPOINTHISTORYMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_related, LAYOUT_ITEMPRODUCTRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_keyword, LAYOUT_ITEMSEARCHHISTORYKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_product, LAYOUT_ITEMSEARCHHISTORYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_category, LAYOUT_ITEMSHOPPINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_product, LAYOUT_ITEMSHOPPINGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_history_month, LAYOUT_ITEMTOPUPHISTORYMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_detail, LAYOUT_ITEMTRACKORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_game_brand, LAYOUT_ITEMVOUCHERGAMEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_game_header, LAYOUT_ITEMVOUCHERGAMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_game_nominal, LAYOUT_ITEMVOUCHERGAMENOMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_empty_state, LAYOUT_LAYOUTALLEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_apply_pilot_step_drone, LAYOUT_LAYOUTAPPLYPILOTSTEPDRONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_apply_pilot_step_exp, LAYOUT_LAYOUTAPPLYPILOTSTEPEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_apply_pilot_step_info, LAYOUT_LAYOUTAPPLYPILOTSTEPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_detail_transaction, LAYOUT_LAYOUTBOTTOMDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_detail_transaction, LAYOUT_LAYOUTDEFAULTDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_transaction_all_product, LAYOUT_LAYOUTDETAILTRANSACTIONALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_result_state_failed, LAYOUT_LAYOUTRESULTSTATEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_result_state_process, LAYOUT_LAYOUTRESULTSTATEPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_result_state_success, LAYOUT_LAYOUTRESULTSTATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_result_state_success_topup_voucher, LAYOUT_LAYOUTRESULTSTATESUCCESSTOPUPVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_result_state_success_with_amount, LAYOUT_LAYOUTRESULTSTATESUCCESSWITHAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_agent_failed, LAYOUT_LAYOUTWITHDRAWAGENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_agent_success, LAYOUT_LAYOUTWITHDRAWAGENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_failed, LAYOUT_LAYOUTWITHDRAWFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_regular_failed, LAYOUT_LAYOUTWITHDRAWREGULARFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_regular_success, LAYOUT_LAYOUTWITHDRAWREGULARSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_success, LAYOUT_LAYOUTWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdrawal_regular_confirmation, LAYOUT_LAYOUTWITHDRAWALREGULARCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    // The last of 266 puts. A layout left out of this block is unknown to getDataBinder, which
    // then returns null for it instead of reaching its case and the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_error_layout, LAYOUT_PARTIALERRORLAYOUT);
  }

  /**
   * Serves local ids 1 through 50, which getDataBinder sends here when (id - 1) / 50 is 0. Every
   * case follows the same rule: build the binding only if the tag equals layout/<layout name>_0
   * exactly, and otherwise throw IllegalArgumentException naming the layout and the tag received.
   * The comparison calls equals on the literal, so a null tag does not fail on its own here; it
   * reaches the throw. getDataBinder rejects a null tag earlier with a RuntimeException. The
   * method is public, so a direct caller skips both that null check and the range dispatch.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDCUSTOMER: {
        if ("layout/activity_add_customer_0".equals(tag)) {
          // FormBinding does not share this layout's name, so searching by layout name will not
          // find it. This case is the only link between the two. FragmentPlnPostpaidBindingImpl belongs to a
          // different layout.
          return new FormBinding(component, view);
        }
        // Reached when the id is LAYOUT_ACTIVITYADDCUSTOMER but the tag differs in any character.
        // For example, a view tagged layout/activity_agent_location_detail_0 passed with
        // R.layout.activity_add_customer gets local id 1, fails this equals test, and throws here
        // with that tag in the message. No case tries another layout for the same tag.
        throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGENTLOCATIONDETAIL: {
        if ("layout/activity_agent_location_detail_0".equals(tag)) {
          return new ActivityAgentLocationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agent_location_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALAMATPENGIRIMAN: {
        if ("layout/activity_alamatpengiriman_0".equals(tag)) {
          return new ActivityAlamatpengirimanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alamatpengiriman is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMOUNTTOPUPALFAMART: {
        if ("layout/activity_amount_topup_alfamart_0".equals(tag)) {
          return new DokuTopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_amount_topup_alfamart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMOUNTTOPUPMIDTRANS: {
        if ("layout/activity_amount_topup_midtrans_0".equals(tag)) {
          return new ActivityAmountTopupMidtransBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_amount_topup_midtrans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYJOB: {
        if ("layout/activity_apply_job_0".equals(tag)) {
          return new ActivityApplyJobBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_job is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYPILOT: {
        if ("layout/activity_apply_pilot_0".equals(tag)) {
          // activity_apply_pilot is bound by ApplyPilotBindingImpl, whose name drops the Activity
          // prefix, so a search by the full layout name does not reach it. The static return type
          // is ViewDataBinding, so code that needs ApplyPilotBindingImpl's own members must cast
          // the result.
          return new ApplyPilotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_pilot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREASELECT: {
        if ("layout/activity_areaselect_0".equals(tag)) {
          return new ActivityAreaselectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_areaselect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCEMUTATION: {
        if ("layout/activity_balance_mutation_0".equals(tag)) {
          // activity_balance_mutation is bound by RetryStateBinding, whose name shares no word
          // with the layout. The two are paired only by this case and the tag literal
          // layout/activity_balance_mutation_0. That literal must stay equal to the key in
          // InnerLayoutIdLookup for getLayoutId and getDataBinder to agree.
          return new RetryStateBinding(component, view);
        }
        // Thrown when a view arrives with activity_balance_mutation's layout id but another tag.
        // The message names the layout and quotes the tag received, so the expected and actual
        // strings can be compared directly.
        throw new IllegalArgumentException("The tag for activity_balance_mutation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPJS: {
        if ("layout/activity_bpjs_0".equals(tag)) {
          return new PayNowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bpjs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPJSDETAIL: {
        if ("layout/activity_bpjs_detail_0".equals(tag)) {
          return new ActivityBpjsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bpjs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPJSDETAILTRANSACTION: {
        if ("layout/activity_bpjs_detail_transaction_0".equals(tag)) {
          return new ActivityBpjsDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bpjs_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYSELLGOLD: {
        if ("layout/activity_buy_sell_gold_0".equals(tag)) {
          return new ActivityBuySellGoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_sell_gold is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAIDCARD: {
        if ("layout/activity_camera_id_card_0".equals(tag)) {
          // CameraPreviewBindingImpl binds activity_camera_id_card. The class carries the Impl
          // suffix and a name unrelated to the layout, so it is reached from the layout only
          // through this case. The instance is returned typed as ViewDataBinding.
          return new CameraPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          // activity_cart is bound by CheckoutSummaryBinding, while the separate activity_checkout
          // layout, four cases below, is bound by OrderButtonBinding. The class names alone do not
          // show which belongs to which layout; the tags settle it. Swapping the two constructors
          // would still compile, because both take the same component and view arguments.
          return new CheckoutSummaryBinding(component, view);
        }
        // A view tagged layout/activity_checkout_0 but passed with R.layout.activity_cart reaches
        // this line. Local id 15 selects this case, the equals test fails, and the exception
        // reports layout/activity_checkout_0 as the tag received.
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ActivityCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGECONFIRMATION: {
        if ("layout/activity_change_confirmation_0".equals(tag)) {
          // PinEntryBindingImpl is tied to this layout only through this case. Swapping in another
          // binding class would still compile but would bind against the wrong view tree.
          return new PinEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          // FormInputBindingImpl belongs to this layout despite the name mismatch. Keep this case in
          // step if either name changes.
          return new FormInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          // activity_checkout is bound by OrderButtonBinding. Only this case and the tag literal
          // connect them. The literal must stay identical to the layout/activity_checkout_0 key in
          // InnerLayoutIdLookup for a tag-to-id-to-binding round trip to succeed.
          return new OrderButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECUSTOMER: {
        if ("layout/activity_choose_customer_0".equals(tag)) {
          return new ActivityChooseCustomerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEITEM: {
        if ("layout/activity_choose_item_0".equals(tag)) {
          return new ActivityChooseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSELOCATION: {
        if ("layout/activity_choose_location_0".equals(tag)) {
          // FilterBindingImpl does not share this layout's name. This case is its only mapping.
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEPAYMENT: {
        if ("layout/activity_choose_payment_0".equals(tag)) {
          return new ActivityChoosePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEPAYMENTOLD: {
        if ("layout/activity_choose_payment_old_0".equals(tag)) {
          return new ActivityChoosePaymentOldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_payment_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSESHIPMENTSERVICE: {
        if ("layout/activity_choose_shipment_service_0".equals(tag)) {
          return new ActivityChooseShipmentServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_shipment_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLAIMCUSTOMERPOINT: {
        if ("layout/activity_claim_customer_point_0".equals(tag)) {
          return new ActivityClaimCustomerPointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_claim_customer_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLAIMPOINTHISTORY: {
        if ("layout/activity_claim_point_history_0".equals(tag)) {
          // SearchFormBinding and ActivitySalesHistoryBindingImpl are distinct classes for distinct layouts.
          // Exchanging them would compile but bind against the wrong view tree.
          return new SearchFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_claim_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMPAYMENTAGROPRODUCT: {
        if ("layout/activity_confirm_payment_agro_product_0".equals(tag)) {
          return new ActivityConfirmPaymentTelsaRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_payment_agro_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMATIONMAIN: {
        if ("layout/activity_confirmation_main_0".equals(tag)) {
          return new ActivityConfirmationMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmation_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMER: {
        if ("layout/activity_customer_0".equals(tag)) {
          // ErrorListBinding serves activity_customer. Neither name points to the other, so
          // finding the binding for activity_customer means starting from this case.
          // activity_detail_customer, by contrast, is served by ActivityDetailCustomerBinding,
          // which follows its layout name.
          return new ErrorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEEPLINK: {
        if ("layout/activity_deeplink_0".equals(tag)) {
          // ProgressLayoutBinding serves activity_deeplink. As with the other pairs whose names do
          // not match, this case and its tag string are the only link between them in this class.
          return new ProgressLayoutBinding(component, view);
        }
        // The tag test is exact. A tag with different letter case, such as
        // Layout/activity_deeplink_0, or with surrounding spaces fails and throws here, because
        // String.equals does no trimming or case folding.
        throw new IllegalArgumentException("The tag for activity_deeplink is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILAGROPRODUCT: {
        if ("layout/activity_detail_agro_product_0".equals(tag)) {
          // The Impl-suffixed class is the one used here.
          return new DetailTelsaRixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_agro_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILCUSTOMER: {
        if ("layout/activity_detail_customer_0".equals(tag)) {
          return new ActivityDetailCustomerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILPOINTHISTORY: {
        if ("layout/activity_detail_point_history_0".equals(tag)) {
          // activity_detail_point_history uses the Impl-suffixed
          // ActivityDetailPointHistoryBindingImpl. A similarly named point history layout in the
          // second range method is bound by ActivityPulsaDetailPointHistoryBinding, which has no
          // suffix, so the suffix cannot be inferred from the layout name.
          return new ActivityDetailPointHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILPRODUCT: {
        if ("layout/activity_detail_product_0".equals(tag)) {
          return new ActivityDetailProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILTOPUPHISTORY: {
        if ("layout/activity_detail_topup_history_0".equals(tag)) {
          // TopupDetailBinding binds activity_detail_topup_history. The class name reorders and
          // shortens the layout's words, so a search for DetailTopupHistory does not reach it.
          return new TopupDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_topup_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILTRANSACTION: {
        if ("layout/activity_detail_transaction_0".equals(tag)) {
          return new ActivityDetailTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRONEDETAIL: {
        if ("layout/activity_drone_detail_0".equals(tag)) {
          return new ActivityDroneDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drone_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRONELIST: {
        if ("layout/activity_drone_list_0".equals(tag)) {
          // The Impl-suffixed class is the one constructed here, not the class without the
          // suffix.
          return new ActivityDroneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRONESERVICE: {
        if ("layout/activity_drone_service_0".equals(tag)) {
          // LocationPanelBinding binds activity_drone_service, while activity_drone_detail and
          // activity_drone_list keep bindings named after their layouts. Only the tag here ties
          // this class to its layout.
          return new LocationPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drone_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRONESERVICEDETAILTRANSACTION: {
        if ("layout/activity_drone_service_detail_transaction_0".equals(tag)) {
          // ProductDetailBinding, ActivityPdamDetailTransactionBindingImpl and ActivityPlnDetailTransactionBindingImpl belong to three
          // different layouts. Only ProductDetailBinding goes with this case.
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drone_service_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          // ActivityEditProfileBindingImpl follows its layout name and adds the Impl suffix. Any
          // case might use either form, so the constructor must be read from the case, not derived
          // from the name.
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          // PhoneResetBinding binds activity_forgot_password. The activity_reset_password layout
          // uses ActivityResetPasswordBinding instead, so the two classes with Reset in their
          // names are not interchangeable, even though they take the same constructor arguments.
          return new PhoneResetBinding(component, view);
        }
        // A view from activity_reset_password, tagged layout/activity_reset_password_0, that is
        // passed with R.layout.activity_forgot_password selects id 43 and throws here. The case
        // for id 100, which would accept that tag, is in a different method and is never
        // consulted.
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMIFICATION: {
        if ("layout/activity_gamification_0".equals(tag)) {
          // RefreshableViewBinding is distinct from RefreshBinding and ActivityListClaimPointHistoryBindingImpl, which
          // are used for other layouts.
          return new RefreshableViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gamification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATECODEALFAMART: {
        if ("layout/activity_generate_code_alfamart_0".equals(tag)) {
          // ActivityGenerateCodeAlfamartBindingImpl belongs to this layout, while ProductPriceBinding belongs to
          // another. Mixing them up would compile but bind the wrong views.
          return new ActivityGenerateCodeAlfamartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_code_alfamart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDBUYSELLCONFIRMATION: {
        if ("layout/activity_gold_buy_sell_confirmation_0".equals(tag)) {
          return new ActivityGoldBuySellConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_buy_sell_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYPILOTDETAIL: {
        if ("layout/activity_history_pilot_detail_0".equals(tag)) {
          // ProjectDetailBinding and ActivityProjectDetailBindingImpl belong to different layouts. Only
          // ProjectDetailBinding goes with this case.
          return new ProjectDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_pilot_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYPROJECT: {
        if ("layout/activity_history_project_0".equals(tag)) {
          // activity_history_project is bound by ActivityHistoryProjectBindingImpl, while
          // activity_history_pilot_detail and activity_history_purchase_detail next to it use
          // ProjectDetailBinding and HistoryPurchaseBinding. Three neighbouring history layouts
          // follow three different naming patterns.
          return new ActivityHistoryProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYPURCHASEDETAIL: {
        if ("layout/activity_history_purchase_detail_0".equals(tag)) {
          // HistoryPurchaseBinding binds activity_history_purchase_detail. It drops the Activity
          // prefix and the word Detail, so a search by the full layout name in class names does
          // not reach it.
          return new HistoryPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_purchase_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYPDAM: {
        if ("layout/activity_inquiry_pdam_0".equals(tag)) {
          return new ActivityInquiryPdamBindingImpl(component, view);
        }
        // The last check in the first range method. Only the case picked by the local id is
        // tested. If the tag fails that test, the method throws and never looks through other
        // cases for a tag that would match.
        throw new IllegalArgumentException("The tag for activity_inquiry_pdam is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id matches none of the fifty cases. getDataBinder sends only ids
    // 1 to 50 here, and each of those has a case, so that path does not reach this line. A direct
    // call with, say, id 51 returns null instead of throwing, and the tag is never read.
    return null;
  }

  /**
   * Serves local ids 51 through 100, chosen by getDataBinder when (id - 1) / 50 is 1. The cases
   * follow the same pattern as the first method: an exact equals test on layout/<name>_0, then
   * either construction of one fixed binding class with the component and the root view, or an
   * IllegalArgumentException naming the layout and the tag. Nothing is cached, so each successful
   * call creates a new binding object, even for the same view.
   */
  public final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYINQUIRYTV: {
        if ("layout/activity_inquiry_tv_0".equals(tag)) {
          return new ActivityInquiryTvBindingImpl(component, view);
        }
        // For id 51, a tag such as layout/activity_inquiry_tv_1 fails the equals test even though
        // only its last digit differs. The case accepts the _0 form only.
        throw new IllegalArgumentException("The tag for activity_inquiry_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCTION: {
        if ("layout/activity_introduction_0".equals(tag)) {
          // SplashBinding binds activity_introduction, while activity_launch_screen two cases down
          // keeps ActivityLaunchScreenBinding. The names do not show which layout has the Splash
          // class; this case does.
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHSCREEN: {
        if ("layout/activity_launch_screen_0".equals(tag)) {
          return new ActivityLaunchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLENDING: {
        if ("layout/activity_lending_0".equals(tag)) {
          // LoadingListBinding binds activity_lending. The class name contains no word of the
          // layout name, so this case and the tag literal are the only places in this class that
          // connect the two.
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lending is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTAGROPRODUCT: {
        if ("layout/activity_list_agro_product_0".equals(tag)) {
          return new ActivityListTelsaRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_agro_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTCLAIMPOINTHISTORY: {
        if ("layout/activity_list_claim_point_history_0".equals(tag)) {
          // ActivityListClaimPointHistoryBindingImpl is tied to this layout only here.
          return new ActivityListClaimPointHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_claim_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTSALESHISTORY: {
        if ("layout/activity_list_sales_history_0".equals(tag)) {
          // RetryListBinding and FragmentTopupHistoryBindingImpl belong to different layouts. Only
          // RetryListBinding goes with this case.
          return new RetryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_sales_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login uses ActivityLoginBindingImpl, with the Impl suffix. The
          // activity_login_old case right after it uses PinStepBinding, which has no suffix.
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINOLD: {
        if ("layout/activity_login_old_0".equals(tag)) {
          // PinStepBinding binds activity_login_old, while activity_login in the case above uses
          // ActivityLoginBindingImpl. The two login layouts have separate ids (58 and 59),
          // separate tags and unrelated binding classes.
          return new PinStepBinding(component, view);
        }
        // A view tagged layout/activity_login_0 but passed with R.layout.activity_login_old gets
        // local id 59, lands in this case and throws. The case for id 58 is never consulted.
        throw new IllegalArgumentException("The tag for activity_login_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // MainActivityBindingImpl is used here. MainBinding and MainPageBinding belong to other
          // layouts.
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINFORMIDCARD: {
        if ("layout/activity_main_form_id_card_0".equals(tag)) {
          // MainFormIdCardBindingImpl serves activity_main_form_id_card. Its name lacks the
          // Activity prefix, unlike ActivityMaintenanceBindingImpl two cases below, which keeps
          // it.
          return new MainFormIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_form_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          // ActivityMaintenanceBindingImpl serves this layout's whole root view. This case is its only mapping.
          return new ActivityMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILEDETAILTRANSACTION: {
        if ("layout/activity_mobile_detail_transaction_0".equals(tag)) {
          return new ActivityMobileDetailTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILEPOSTPAID: {
        if ("layout/activity_mobile_postpaid_0".equals(tag)) {
          return new ActivityMobilePostpaidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_postpaid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIFINANCE: {
        if ("layout/activity_multifinance_0".equals(tag)) {
          // ProfileFormBinding binds activity_multifinance. Its neighbours by name,
          // activity_multifinance_detail_transaction and activity_multifinance_provider, use
          // ActivityMultifinanceDetailTransactionBinding and RetryBinding, so the three
          // multifinance layouts share no naming pattern in their bindings.
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multifinance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIFINANCEDETAILTRANSACTION: {
        if ("layout/activity_multifinance_detail_transaction_0".equals(tag)) {
          return new ActivityMultifinanceDetailTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multifinance_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIFINANCEPROVIDER: {
        if ("layout/activity_multifinance_provider_0".equals(tag)) {
          // RetryBinding binds activity_multifinance_provider. RetryStateBinding and
          // RetryListBinding serve activity_balance_mutation and activity_list_sales_history. The
          // three Retry classes are distinct types, and only RetryBinding belongs with this tag.
          return new RetryBinding(component, view);
        }
        // Rejects a view from activity_multifinance, tagged layout/activity_multifinance_0, if it
        // is passed with this layout's id. The shorter tag is a prefix of the expected one but
        // does not equal it.
        throw new IllegalArgumentException("The tag for activity_multifinance_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNONPILOTINFO: {
        if ("layout/activity_non_pilot_info_0".equals(tag)) {
          return new ActivityNonPilotInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_pilot_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new ActivityNotificationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDRONE: {
        if ("layout/activity_order_drone_0".equals(tag)) {
          // SearchToolbarBinding binds activity_order_drone. No word of the layout name appears in
          // the class name, so this case is the only place in this class where the pairing is
          // written down.
          return new SearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_drone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAKETDATA: {
        if ("layout/activity_paket_data_0".equals(tag)) {
          // activity_paket_data is bound by ActivityPaketDataBindingImpl, which keeps the layout
          // name as written and adds the Impl suffix.
          return new ActivityPaketDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paket_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDETAILBILL: {
        if ("layout/activity_pay_detail_bill_0".equals(tag)) {
          return new ActivityPayDetailBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_detail_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYINFO: {
        if ("layout/activity_pay_info_0".equals(tag)) {
          // ActionItemBinding binds the activity_pay_info layout. The class name has no word from
          // the layout name, so a search by the layout name will not reach it.
          return new ActionItemBinding(component, view);
        }
        // Passing a view from activity_pay_input_bill, tagged layout/activity_pay_input_bill_0,
        // with R.layout.activity_pay_info selects id 73 and throws here. Ids 73 and 74 are
        // separate cases with separate tags.
        throw new IllegalArgumentException("The tag for activity_pay_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYINPUTBILL: {
        if ("layout/activity_pay_input_bill_0".equals(tag)) {
          return new ActivityPayInputBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_input_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTNOTE: {
        if ("layout/activity_payment_note_0".equals(tag)) {
          return new ActivityPaymentNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
        if ("layout/activity_paymentmethod_0".equals(tag)) {
          return new ActivityPaymentmethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paymentmethod is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDAM: {
        if ("layout/activity_pdam_0".equals(tag)) {
          // ActivityPdamBindingImpl is tied to this layout only here.
          return new ActivityPdamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdam is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDAMDETAIL: {
        if ("layout/activity_pdam_detail_0".equals(tag)) {
          return new ActivityPdamDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdam_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDAMDETAILTRANSACTION: {
        if ("layout/activity_pdam_detail_transaction_0".equals(tag)) {
          // ActivityPdamDetailTransactionBindingImpl goes with this case. ProductDetailBinding and
          // ActivityPlnDetailTransactionBindingImpl go with other layouts.
          return new ActivityPdamDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdam_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPGN: {
        if ("layout/activity_pgn_0".equals(tag)) {
          return new ActivityPgnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pgn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPGNDETAILTRANSACTION: {
        if ("layout/activity_pgn_detail_transaction_0".equals(tag)) {
          return new ActivityPgnDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pgn_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPIN: {
        if ("layout/activity_pin_0".equals(tag)) {
          // activity_pin is bound by ActivityPinBindingImpl. PinEntryBindingImpl, PinStepBinding
          // and PinVerificationBinding serve activity_change_confirmation, activity_login_old and
          // activity_register_confirmation, so four different Pin classes are spread across
          // layouts whose names mostly do not mention a pin.
          return new ActivityPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLNDETAILTRANSACTION: {
        if ("layout/activity_pln_detail_transaction_0".equals(tag)) {
          // ActivityPlnDetailTransactionBindingImpl goes with this case only.
          return new ActivityPlnDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pln_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLNPOSTPAIDDETAIL: {
        if ("layout/activity_pln_postpaid_detail_0".equals(tag)) {
          return new ActivityPlnPostpaidDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pln_postpaid_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLNPOSTPAIDDETAILPOINTHISTORY: {
        if ("layout/activity_pln_postpaid_detail_point_history_0".equals(tag)) {
          return new TransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pln_postpaid_detail_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTKU: {
        if ("layout/activity_pointku_0".equals(tag)) {
          return new ActivityPointkuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pointku is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPPOBRECEIPT: {
        if ("layout/activity_ppob_receipt_0".equals(tag)) {
          return new ActivityPpobReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ppob_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTS: {
        if ("layout/activity_products_0".equals(tag)) {
          return new ActivityProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTDETAIL: {
        if ("layout/activity_project_detail_0".equals(tag)) {
          // ActivityProjectDetailBindingImpl goes with this case, while ProjectDetailBinding goes with
          // another layout.
          return new ActivityProjectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPULSA: {
        if ("layout/activity_pulsa_0".equals(tag)) {
          return new ActivityPulsaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pulsa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPULSADETAILPOINTHISTORY: {
        if ("layout/activity_pulsa_detail_point_history_0".equals(tag)) {
          return new ActivityPulsaDetailPointHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pulsa_detail_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPULSAPOSTPAID: {
        if ("layout/activity_pulsa_postpaid_0".equals(tag)) {
          return new ActivityPulsaPostpaidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pulsa_postpaid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPULSAPOSTPAIDDETAIL: {
        if ("layout/activity_pulsa_postpaid_detail_0".equals(tag)) {
          return new ActivityPulsaPostpaidDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pulsa_postpaid_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPT: {
        if ("layout/activity_receipt_0".equals(tag)) {
          return new ActivityReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRAL: {
        if ("layout/activity_referral_0".equals(tag)) {
          // MainPageBinding binds activity_referral. MainBinding and MainActivityBindingImpl serve
          // activity_shopping and activity_main, so the three Main classes are not
          // interchangeable, and none of them follows the name of its layout exactly.
          return new MainPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRALINFO: {
        if ("layout/activity_referral_info_0".equals(tag)) {
          // DescriptionBinding binds activity_referral_info, the layout right after
          // activity_referral by name. The two referral layouts use unrelated class names.
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERCONFIRMATION: {
        if ("layout/activity_register_confirmation_0".equals(tag)) {
          // PinVerificationBinding is distinct from PinEntryBindingImpl and PinStepBinding, which
          // serve other layouts.
          return new PinVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBinding(component, view);
        }
        // The last check of the second range method. After it the switch ends, and an id with no
        // case returns null.
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never sends here. A direct
    // call with such an id returns null without looking at the tag.
    return null;
  }

  /**
   * Serves local ids 101 through 150, sent here when (id - 1) / 50 is 2. The activity_ layouts end
   * at id 136 in this range, which then continues with the detail_, empty_ and first fragment_
   * layouts. The rule for each case is unchanged: an exact tag match builds a new binding, and
   * anything else throws IllegalArgumentException.
   */
  public final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYRESULTAPPLYPILOT: {
        if ("layout/activity_result_apply_pilot_0".equals(tag)) {
          // The Impl-suffixed class is the one constructed here.
          return new ResultApplyPilotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_apply_pilot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESCONFIRMATION: {
        if ("layout/activity_sales_confirmation_0".equals(tag)) {
          return new ActivitySalesConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESHISTORY: {
        if ("layout/activity_sales_history_0".equals(tag)) {
          // ActivitySalesHistoryBindingImpl goes with this case, while SearchFormBinding goes with another
          // layout.
          return new ActivitySalesHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESHISTORYDETAIL: {
        if ("layout/activity_sales_history_detail_0".equals(tag)) {
          // activity_sales_history_detail uses ActivitySalesHistoryDetailBindingImpl, and
          // activity_sales_history just above uses ActivitySalesHistoryBindingImpl. Both keep
          // their layout names with the Impl suffix. The header_sales_history_detail layout, in a
          // later method, has its own HeaderSalesHistoryDetailBinding.
          return new ActivitySalesHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESTEMP: {
        if ("layout/activity_sales_temp_0".equals(tag)) {
          return new ActivitySalesTempBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANADDNOMINAL: {
        if ("layout/activity_scan_add_nominal_0".equals(tag)) {
          return new ActivityScanAddNominalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_add_nominal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHABLE: {
        if ("layout/activity_searchable_0".equals(tag)) {
          return new ActivitySearchableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPILOT: {
        if ("layout/activity_setting_pilot_0".equals(tag)) {
          // activity_setting_pilot is bound by ActivitySettingPilotBindingImpl. fragment_account,
          // a different layout, is bound by SettingsBinding, so the two setting-related classes
          // serve different tags.
          return new ActivitySettingPilotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_pilot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPLOCATIONDETAIL: {
        if ("layout/activity_shop_location_detail_0".equals(tag)) {
          // ShopInfoBinding binds activity_shop_location_detail. The class name leaves out the
          // words location and detail, so the pairing is found only from this case.
          return new ShopInfoBinding(component, view);
        }
        // Reached when id 109 arrives with a tag other than
        // layout/activity_shop_location_detail_0. For example, the tag of activity_shopping, the
        // next layout by name, is rejected here, because each case accepts exactly one string.
        throw new IllegalArgumentException("The tag for activity_shop_location_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPPING: {
        if ("layout/activity_shopping_0".equals(tag)) {
          // MainBinding serves this layout. MainPageBinding and MainActivityBindingImpl serve others.
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTELKOM: {
        if ("layout/activity_telkom_0".equals(tag)) {
          return new ActivityTelkomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_telkom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTELKOMDETAILTRANSACTION: {
        if ("layout/activity_telkom_detail_transaction_0".equals(tag)) {
          return new ReceiptDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_telkom_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTELKOMPROVIDER: {
        if ("layout/activity_telkom_provider_0".equals(tag)) {
          return new StateLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_telkom_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPPROMO: {
        if ("layout/activity_top_up_promo_0".equals(tag)) {
          // TopUpBinding is distinct from ActivityTopupBindingImpl and TopUpConfirmationBindingImpl,
          // both of which are used for other layouts.
          return new TopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUP: {
        if ("layout/activity_topup_0".equals(tag)) {
          // The Impl-suffixed class is used here, not the class without the suffix.
          return new ActivityTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPCHOOSEPAYMENT: {
        if ("layout/activity_topup_choose_payment_0".equals(tag)) {
          return new ActivityTopupChoosePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topup_choose_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPCONFIRMATION: {
        if ("layout/activity_topup_confirmation_0".equals(tag)) {
          // TopUpConfirmationBindingImpl belongs to this layout only through this case.
          return new TopUpConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topup_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPMANUAL: {
        if ("layout/activity_topup_manual_0".equals(tag)) {
          return new ActivityTopupManualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topup_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERBALANCE: {
        if ("layout/activity_transfer_balance_0".equals(tag)) {
          // activity_transfer_balance and activity_transfer_balance_detail, in the next case, both
          // use Impl-suffixed classes named after their layouts. Each still accepts only its own
          // tag.
          return new ActivityTransferBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERBALANCEDETAIL: {
        if ("layout/activity_transfer_balance_detail_0".equals(tag)) {
          return new ActivityTransferBalanceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_balance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTV: {
        if ("layout/activity_tv_0".equals(tag)) {
          return new ActivityTvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVCABLE: {
        if ("layout/activity_tv_cable_0".equals(tag)) {
          // CheckoutFormBinding binds activity_tv_cable, while activity_tv_cable_detail and
          // activity_tv_cable_detail_transaction keep bindings named after their layouts. Because
          // every constructor here takes only the component and the view, a wrong class in this
          // line would still compile.
          return new CheckoutFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_cable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVCABLEDETAIL: {
        if ("layout/activity_tv_cable_detail_0".equals(tag)) {
          return new ActivityTvCableDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_cable_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVCABLEDETAILTRANSACTION: {
        if ("layout/activity_tv_cable_detail_transaction_0".equals(tag)) {
          return new ActivityTvCableDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_cable_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEACCOUNT: {
        if ("layout/activity_upgrade_account_0".equals(tag)) {
          // DocumentUploadBinding binds activity_upgrade_account. The four upgrade layouts use
          // DocumentUploadBinding, OptionsPanelBinding, SelfieCaptureBinding and
          // ActivityUpgradeReviewBinding, so only the last one follows its layout name.
          return new DocumentUploadBinding(component, view);
        }
        // Rejects activity_upgrade_account views whose tag is not the exact string above. This
        // includes the tag of activity_upgrade_account_result, which begins with the same text but
        // continues further.
        throw new IllegalArgumentException("The tag for activity_upgrade_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEACCOUNTRESULT: {
        if ("layout/activity_upgrade_account_result_0".equals(tag)) {
          // OptionsPanelBinding binds activity_upgrade_account_result. The tag is the only link in
          // this class between the two names.
          return new OptionsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_account_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADECAMERASELFIE: {
        if ("layout/activity_upgrade_camera_selfie_0".equals(tag)) {
          // SelfieCaptureBinding binds activity_upgrade_camera_selfie. Compare
          // CameraPreviewBindingImpl, which serves the other camera layout,
          // activity_camera_id_card, and carries the Impl suffix where this class does not.
          return new SelfieCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_camera_selfie is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEREVIEW: {
        if ("layout/activity_upgrade_review_0".equals(tag)) {
          return new ActivityUpgradeReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERGAME: {
        if ("layout/activity_voucher_game_0".equals(tag)) {
          // VoucherBrandBinding binds activity_voucher_game. item_voucher_game_brand has its own
          // ItemVoucherGameBrandBinding, so these are two distinct brand-named classes serving
          // different tags.
          return new VoucherBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERGAMEDETAILTRANSACTION: {
        if ("layout/activity_voucher_game_detail_transaction_0".equals(tag)) {
          return new ActivityVoucherGameDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_game_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINGCUSTOMERCONFIRMATION: {
        if ("layout/activity_waiting_customer_confirmation_0".equals(tag)) {
          return new ActivityWaitingCustomerConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waiting_customer_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINGPAYMENT: {
        if ("layout/activity_waiting_payment_0".equals(tag)) {
          return new ActivityWaitingPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waiting_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINGPAYMENTAGROPRODUCT: {
        if ("layout/activity_waiting_payment_agro_product_0".equals(tag)) {
          return new ActivityWaitingPaymentTelsaRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waiting_payment_agro_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWAGENTCASHDETAIL: {
        if ("layout/activity_withdraw_agent_cash_detail_0".equals(tag)) {
          return new ActivityWithdrawAgentCashDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_agent_cash_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWRESULT: {
        if ("layout/activity_withdraw_result_0".equals(tag)) {
          return new ActivityWithdrawResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITENOTES: {
        if ("layout/activity_writenotes_0".equals(tag)) {
          // activity_writenotes, the last activity_ layout, uses ActivityWritenotesBindingImpl,
          // which keeps the unsplit word from the layout name.
          return new ActivityWritenotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_writenotes is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILTRANSACTIONAGROFRAGMENT: {
        if ("layout/detail_transaction_agro_fragment_0".equals(tag)) {
          return new DetailTransactionAgroFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_transaction_agro_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSCREENLAYOUT: {
        if ("layout/empty_screen_layout_0".equals(tag)) {
          // EmptyScreenLayoutBindingImpl and ResourceStatusBinding belong to different layouts. Only the
          // first goes with this case.
          return new EmptyScreenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_screen_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          // SettingsBinding binds fragment_account. No part of either name points to the other.
          return new SettingsBinding(component, view);
        }
        // Id 139 is the first fragment_ layout. A tag from an activity_ layout is rejected here
        // like any other mismatch, because the id derived from the layout id decides the single
        // string that is accepted.
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGROBETAINFODIALOG: {
        if ("layout/fragment_agro_beta_info_dialog_0".equals(tag)) {
          return new FragmentAgroBetaInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agro_beta_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGROSHOPLOCATION: {
        if ("layout/fragment_agroshop_location_0".equals(tag)) {
          // LocationPermissionBinding binds fragment_agroshop_location.
          // activity_shop_location_detail, a different layout, uses ShopInfoBinding, so these two
          // location-related layouts do not share a binding class.
          return new LocationPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agroshop_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLAIMPOINT: {
        if ("layout/fragment_claim_point_0".equals(tag)) {
          // ClaimListBinding binds fragment_claim_point. activity_claim_point_history and
          // activity_list_claim_point_history use SearchFormBinding and
          // ActivityListClaimPointHistoryBindingImpl, so the claim point layouts use three
          // unrelated classes.
          return new ClaimListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_point is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMATIONINQUIRY: {
        if ("layout/fragment_confirmation_inquiry_0".equals(tag)) {
          // PaymentSummaryBinding binds fragment_confirmation_inquiry, while
          // item_confirmation_inquiry uses TextPairBinding in a later method. The shared words in
          // the layout names do not carry over to the classes.
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirmation_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMATIONLIST: {
        if ("layout/fragment_confirmation_list_0".equals(tag)) {
          return new FragmentConfirmationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirmation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSERVICEDIALOG: {
        if ("layout/fragment_customer_service_dialog_0".equals(tag)) {
          return new FragmentCustomerServiceDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_service_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTRANSACTION: {
        if ("layout/fragment_detail_transaction_0".equals(tag)) {
          // ProductPriceBinding goes with this case, while ActivityGenerateCodeAlfamartBindingImpl goes with another
          // layout.
          return new ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILTRANSACTIONGOLD: {
        if ("layout/fragment_detail_transaction_gold_0".equals(tag)) {
          // MasterLayoutBinding binds fragment_detail_transaction_gold.
          // fragment_detail_transaction, the layout just before it, uses ProductPriceBinding, so
          // the two detail transaction fragments have unrelated bindings.
          return new MasterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_transaction_gold is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOLDCHART: {
        if ("layout/fragment_gold_chart_0".equals(tag)) {
          return new FragmentGoldChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOLDMAIN: {
        if ("layout/fragment_gold_main_0".equals(tag)) {
          return new FragmentGoldMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOLDPRICE: {
        if ("layout/fragment_gold_price_0".equals(tag)) {
          return new FragmentGoldPriceBinding(component, view);
        }
        // The last check in the third range method. A tag for fragment_gold_main or
        // fragment_gold_chart passed with R.layout.fragment_gold_price is rejected here instead of
        // being routed to its own case.
        throw new IllegalArgumentException("The tag for fragment_gold_price is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, which getDataBinder does not send here.
    return null;
  }

  /**
   * Serves local ids 151 through 200, sent here when (id - 1) / 50 is 3. It covers the rest of the
   * fragment_ layouts, the two header_ layouts and the first item_ layouts. Each case builds a new
   * binding per call from the component and the root view, and no binding is reused between calls.
   */
  public final ViewDataBinding getDataBinderForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTGOLDTRANSACTION: {
        if ("layout/fragment_gold_transaction_0".equals(tag)) {
          // TabbedPagerBinding binds fragment_gold_transaction. The class name contains neither
          // gold nor transaction, unlike the gold fragments at the end of the previous method,
          // which keep their layout names.
          return new TabbedPagerBinding(component, view);
        }
        // Reached for id 151 with any tag except layout/fragment_gold_transaction_0.
        // fragment_gold_transaction_history has a longer tag that begins with the same text, and
        // it also fails this exact comparison.
        throw new IllegalArgumentException("The tag for fragment_gold_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOLDTRANSACTIONHISTORY: {
        if ("layout/fragment_gold_transaction_history_0".equals(tag)) {
          // GoldHistoryBinding binds fragment_gold_transaction_history. The class name drops the
          // fragment prefix and the word transaction from the layout name.
          return new GoldHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYDRONE: {
        if ("layout/fragment_history_drone_0".equals(tag)) {
          // fragment_history_drone uses FragmentHistoryDroneBindingImpl, which follows its layout
          // name. fragment_history_job in the next case does not follow its name.
          return new FragmentHistoryDroneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_drone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYJOB: {
        if ("layout/fragment_history_job_0".equals(tag)) {
          // JobSubmissionBinding binds fragment_history_job, and JobListBinding, two cases down,
          // binds fragment_job_list. The job layouts use unrelated names.
          return new JobSubmissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // PremiumHomeBinding binds fragment_home. The class name adds a word the layout name
          // does not have, so a search for FragmentHomeBinding does not reach it.
          return new PremiumHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBLIST: {
        if ("layout/fragment_job_list_0".equals(tag)) {
          // JobListBinding binds fragment_job_list and drops only the Fragment prefix from the
          // layout name.
          return new JobListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTORDERAGRO: {
        if ("layout/fragment_list_order_agro_0".equals(tag)) {
          return new FragmentListOrderAgroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_order_agro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTORDERDIGITAL: {
        if ("layout/fragment_list_order_digital_0".equals(tag)) {
          // ListScreenBindingImpl binds fragment_list_order_digital. The other list order
          // fragments use FragmentListOrderAgroBinding, RefreshBinding and SwipeListBinding, so
          // each list order layout has its own unrelated class.
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_order_digital is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTORDERDRONE: {
        if ("layout/fragment_list_order_drone_0".equals(tag)) {
          // RefreshBinding is distinct from ActivityListClaimPointHistoryBindingImpl and RefreshableViewBinding, which
          // serve other layouts.
          return new RefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_order_drone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTORDERECOMMERCE: {
        if ("layout/fragment_list_order_ecommerce_0".equals(tag)) {
          // SwipeListBinding binds fragment_list_order_ecommerce. Only this case connects them.
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_order_ecommerce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUDIALOG: {
        if ("layout/fragment_menu_dialog_0".equals(tag)) {
          // fragment_menu_dialog uses FragmentMenuDialogBindingImpl, while
          // fragment_menu_info_dialog in the next case uses FragmentMenuInfoDialogBinding, without
          // the suffix.
          return new FragmentMenuDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUINFODIALOG: {
        if ("layout/fragment_menu_info_dialog_0".equals(tag)) {
          return new FragmentMenuInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          // NotificationsFragmentBinding binds fragment_notification. The class puts Fragment
          // after the plural word instead of before it, so a search for
          // FragmentNotificationBinding will not reach it.
          return new NotificationsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLNPOSTPAID: {
        if ("layout/fragment_pln_postpaid_0".equals(tag)) {
          // FragmentPlnPostpaidBindingImpl goes with this case, while FormBinding goes with another layout.
          return new FragmentPlnPostpaidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pln_postpaid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLNPREPAID: {
        if ("layout/fragment_pln_prepaid_0".equals(tag)) {
          return new FragmentPlnPrepaidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pln_prepaid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTHISTORY: {
        if ("layout/fragment_point_history_0".equals(tag)) {
          // PointHistoryBinding binds fragment_point_history and drops the Fragment prefix.
          // item_list_point_history and item_point_history_month have their own bindings.
          return new PointHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPING: {
        if ("layout/fragment_shopping_0".equals(tag)) {
          // ShoppingBinding binds fragment_shopping, while activity_shopping uses MainBinding. The
          // two shopping layouts do not share a class.
          return new ShoppingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPUPHISTORY: {
        if ("layout/fragment_topup_history_0".equals(tag)) {
          // FragmentTopupHistoryBindingImpl goes with this case, while RetryListBinding goes with another
          // layout.
          return new FragmentTopupHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topup_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAITINGPAYMENTALFAMART: {
        if ("layout/fragment_waiting_payment_alfamart_0".equals(tag)) {
          return new FragmentWaitingPaymentAlfamartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_payment_alfamart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAITINGPAYMENTVA: {
        if ("layout/fragment_waiting_payment_va_0".equals(tag)) {
          return new FragmentWaitingPaymentVaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_payment_va is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWAGENTCASH: {
        if ("layout/fragment_withdraw_agent_cash_0".equals(tag)) {
          // QrCodeBinding binds fragment_withdraw_agent_cash. The fragment_withdraw_agent_ layouts
          // use QrCodeBinding and FragmentWithdrawAgentHistoryBinding, so only the history one
          // follows its layout name.
          return new QrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_agent_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWAGENTHISTORY: {
        if ("layout/fragment_withdraw_agent_history_0".equals(tag)) {
          return new FragmentWithdrawAgentHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_agent_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWREGULARCODE: {
        if ("layout/fragment_withdraw_regular_code_0".equals(tag)) {
          return new FragmentWithdrawRegularCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_regular_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWREGULARLOCATION: {
        if ("layout/fragment_withdraw_regular_location_0".equals(tag)) {
          return new FragmentWithdrawRegularLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_regular_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWREVIEWAGENT: {
        if ("layout/fragment_withdraw_review_agent_0".equals(tag)) {
          // ReviewFormBinding binds fragment_withdraw_review_agent, the last fragment_ layout by
          // name. Only this case links them.
          return new ReviewFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_review_agent is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERPROMOIMAGE: {
        if ("layout/header_promo_image_0".equals(tag)) {
          return new HeaderPromoImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_promo_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSALESHISTORYDETAIL: {
        if ("layout/header_sales_history_detail_0".equals(tag)) {
          return new HeaderSalesHistoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_sales_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACHIEVEMENT: {
        if ("layout/item_achievement_0".equals(tag)) {
          return new ItemAchievementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALAMATPENGIRIMANAREA: {
        if ("layout/item_alamatpengiriman_area_0".equals(tag)) {
          return new ItemAlamatpengirimanAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alamatpengiriman_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTPRODUCT: {
        if ("layout/item_cart_product_0".equals(tag)) {
          // CheckableItemBinding binds item_cart_product, while item_cart_shop uses
          // ItemCartShopBindingImpl. The two cart item layouts differ both in naming and in the
          // Impl suffix.
          return new CheckableItemBinding(component, view);
        }
        // Rejects any tag other than layout/item_cart_product_0 for id 181, including the
        // item_cart_shop tag that belongs to the next case.
        throw new IllegalArgumentException("The tag for item_cart_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSHOP: {
        if ("layout/item_cart_shop_0".equals(tag)) {
          // ItemCartShopBindingImpl is reached only through this layout's tag.
          return new ItemCartShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTECOMMERCETITTLE: {
        if ("layout/item_checkout_ecommercetittle_0".equals(tag)) {
          return new ItemCheckoutEcommercetittleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_ecommercetittle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTPRODUCT: {
        if ("layout/item_checkout_product_0".equals(tag)) {
          // EditFormBindingImpl binds item_checkout_product. The other item_checkout_ layouts
          // around it keep bindings named after their layouts, which makes this one the exception
          // among them.
          return new EditFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTRINGKASANPEMESANAN: {
        if ("layout/item_checkout_ringkasanpemesanan_0".equals(tag)) {
          return new ItemCheckoutRingkasanpemesananBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_ringkasanpemesanan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTSHIPMENT: {
        if ("layout/item_checkout_shipment_0".equals(tag)) {
          return new ItemCheckoutShipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_shipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTSUBDETAIL: {
        if ("layout/item_checkout_subdetail_0".equals(tag)) {
          return new ItemCheckoutSubdetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_subdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTSUBTOTAL: {
        if ("layout/item_checkout_subtotal_0".equals(tag)) {
          return new ItemCheckoutSubtotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_subtotal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIRMATIONINQUIRY: {
        if ("layout/item_confirmation_inquiry_0".equals(tag)) {
          // TextPairBinding binds item_confirmation_inquiry. Nothing in the class name refers to
          // confirmation or inquiry.
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEATTRIBUTESPRODUCT: {
        if ("layout/item_create_attributes_product_0".equals(tag)) {
          return new ItemCreateAttributesProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_attributes_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEOPTIONATTRIBUTESPRODUCT: {
        if ("layout/item_create_option_attributes_product_0".equals(tag)) {
          return new ItemCreateOptionAttributesProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_option_attributes_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORLAYOUT: {
        if ("layout/item_error_layout_0".equals(tag)) {
          return new ItemErrorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDHISTORYMONTH: {
        if ("layout/item_gold_history_month_0".equals(tag)) {
          return new ItemGoldHistoryMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gold_history_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERACHIEVEMENT: {
        if ("layout/item_header_achievement_0".equals(tag)) {
          // SummaryTextBinding binds item_header_achievement, while item_achievement and
          // item_list_achievement use ItemAchievementBinding and RecyclerListBindingImpl.
          return new SummaryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEMENU: {
        if ("layout/item_home_page_menu_0".equals(tag)) {
          // ItemHomePageMenuBindingImpl is tied to this layout only here.
          return new ItemHomePageMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKATEGORIPRODUK: {
        if ("layout/item_kategori_produk_0".equals(tag)) {
          return new ItemKategoriProdukBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kategori_produk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTACHIEVEMENT: {
        if ("layout/item_list_achievement_0".equals(tag)) {
          // RecyclerListBindingImpl binds item_list_achievement. Nothing in the class name refers
          // to achievements, so only this case links it to the layout.
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBALANCEMUTATION: {
        if ("layout/item_list_balance_mutation_0".equals(tag)) {
          return new ItemListBalanceMutationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_balance_mutation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBANK: {
        if ("layout/item_list_bank_0".equals(tag)) {
          return new ItemListBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCATEGORYTEXT: {
        if ("layout/item_list_category_text_0".equals(tag)) {
          return new ItemListCategoryTextBinding(component, view);
        }
        // The last check of the fourth range method. Id 200 accepts only
        // layout/item_list_category_text_0, and after this the method's switch ends.
        throw new IllegalArgumentException("The tag for item_list_category_text is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200, which getDataBinder does not send here.
    return null;
  }

  /**
   * Serves local ids 201 through 250, sent here when (id - 1) / 50 is 4. Ids 201 to 245 are item_
   * layouts and 246 to 250 are layout_ layouts. A rejected tag raises IllegalArgumentException
   * from inside the case the id selected, never from any other case.
   */
  public final ViewDataBinding getDataBinderForLayouts201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMLISTCHOOSECUSTOMER: {
        if ("layout/item_list_choose_customer_0".equals(tag)) {
          return new ItemListChooseCustomerBindingImpl(component, view);
        }
        // Id 201 accepts only layout/item_list_choose_customer_0. The tag of
        // item_list_choose_item, the next case, is rejected here even though both begin with
        // item_list_choose_.
        throw new IllegalArgumentException("The tag for item_list_choose_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHOOSEITEM: {
        if ("layout/item_list_choose_item_0".equals(tag)) {
          // ClickableItemBinding and ItemListMultifinanceProviderBindingImpl belong to different layouts. Only
          // ClickableItemBinding goes with this case.
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCLAIMPOINTHISTORY: {
        if ("layout/item_list_claim_point_history_0".equals(tag)) {
          return new ItemListClaimPointHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_claim_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCUSTOMER: {
        if ("layout/item_list_customer_0".equals(tag)) {
          return new ItemListCustomerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTGOLDHISTORY: {
        if ("layout/item_list_gold_history_0".equals(tag)) {
          return new ItemListGoldHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_gold_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTICONCLAIMPOINT: {
        if ("layout/item_list_iconclaimpoint_0".equals(tag)) {
          return new ItemListIconclaimpointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_iconclaimpoint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTMULTIFINANCEPROVIDER: {
        if ("layout/item_list_multifinance_provider_0".equals(tag)) {
          // ItemListMultifinanceProviderBindingImpl goes with this case only.
          return new ItemListMultifinanceProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_multifinance_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTNEARESTAGENTLOCATION: {
        if ("layout/item_list_nearest_agent_location_0".equals(tag)) {
          return new ItemListNearestAgentLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_nearest_agent_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDER: {
        if ("layout/item_list_order_0".equals(tag)) {
          // ListItemBindingImpl binds item_list_order. The longer item_list_order_ layouts after
          // it keep bindings named after their layouts, so this plain-named layout is the one with
          // the generic class name.
          return new ListItemBindingImpl(component, view);
        }
        // A view from item_list_order_agro carries layout/item_list_order_agro_0. It is rejected
        // here if passed with R.layout.item_list_order, because only the exact tag for id 209 is
        // accepted.
        throw new IllegalArgumentException("The tag for item_list_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDERAGRO: {
        if ("layout/item_list_order_agro_0".equals(tag)) {
          return new ItemListOrderAgroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_order_agro is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDERDRONE: {
        if ("layout/item_list_order_drone_0".equals(tag)) {
          return new ItemListOrderDroneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_order_drone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDERECOMMERCE: {
        if ("layout/item_list_order_ecommerce_0".equals(tag)) {
          return new ItemListOrderEcommerceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_order_ecommerce is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDERMONTHDIGITAL: {
        if ("layout/item_list_order_month_digital_0".equals(tag)) {
          return new ItemListOrderMonthDigitalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_order_month_digital is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDERMONTHECOMMERCE: {
        if ("layout/item_list_order_month_ecommerce_0".equals(tag)) {
          return new ItemListOrderMonthEcommerceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_order_month_ecommerce is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPDAM: {
        if ("layout/item_list_pdam_0".equals(tag)) {
          // The Impl-suffixed class is the one constructed here.
          return new ItemListPdamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_pdam is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPOINTHISTORY: {
        if ("layout/item_list_point_history_0".equals(tag)) {
          return new ItemListPointHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPRODUCT: {
        if ("layout/item_list_product_0".equals(tag)) {
          return new ItemListProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPRODUCTGRID: {
        if ("layout/item_list_product_grid_0".equals(tag)) {
          return new ItemListProductGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_product_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPULSA: {
        if ("layout/item_list_pulsa_0".equals(tag)) {
          return new ItemListPulsaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_pulsa is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSALES: {
        if ("layout/item_list_sales_0".equals(tag)) {
          // EditFieldBinding binds item_list_sales, while item_list_sales_confirmation and
          // item_list_sales_history right after it keep bindings named after their layouts.
          return new EditFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSALESCONFIRMATION: {
        if ("layout/item_list_sales_confirmation_0".equals(tag)) {
          return new ItemListSalesConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_sales_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSALESHISTORY: {
        if ("layout/item_list_sales_history_0".equals(tag)) {
          return new ItemListSalesHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_sales_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSALESHISTORYDETAIL: {
        if ("layout/item_list_sales_history_detail_0".equals(tag)) {
          // DetailTextBinding binds item_list_sales_history_detail. The class name keeps only one
          // word of the layout name.
          return new DetailTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_sales_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSHIPPING: {
        if ("layout/item_list_shipping_0".equals(tag)) {
          return new ItemListShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSHOPAGROLOCATION: {
        if ("layout/item_list_shop_agro_location_0".equals(tag)) {
          return new ItemListShopAgroLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_shop_agro_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTELKOMPROVIDER: {
        if ("layout/item_list_telkom_provider_0".equals(tag)) {
          return new ItemListTelkomProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_telkom_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTEMPSALES: {
        if ("layout/item_list_temp_sales_0".equals(tag)) {
          // item_list_temp_sales uses ItemListTempSalesBindingImpl, while activity_sales_temp, in
          // an earlier method, uses ActivitySalesTempBinding without the suffix. The two temp
          // sales layouts differ in word order and suffix.
          return new ItemListTempSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_temp_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTOPUPHISTORY: {
        if ("layout/item_list_topup_history_0".equals(tag)) {
          return new ItemListTopupHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_topup_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTV: {
        if ("layout/item_list_tv_0".equals(tag)) {
          return new ItemListTvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTWITHDRAWAGENTHISTORY: {
        if ("layout/item_list_withdraw_agent_history_0".equals(tag)) {
          return new ItemListWithdrawAgentHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_withdraw_agent_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOMINALCHOICETOPUP: {
        if ("layout/item_nominal_choice_topup_0".equals(tag)) {
          return new ItemNominalChoiceTopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nominal_choice_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOMINALCHOICETOPUPTWOLINE: {
        if ("layout/item_nominal_choice_topup_two_line_0".equals(tag)) {
          // The Impl-suffixed class is the one used here.
          return new ItemNominalChoiceTopupTwoLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nominal_choice_topup_two_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          // item_notification uses ItemNotificationBindingImpl, and fragment_notification uses
          // NotificationsFragmentBinding. The suffix and word order differ between the two
          // notification layouts.
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILPRODUCT: {
        if ("layout/item_order_detail_product_0".equals(tag)) {
          return new ItemOrderDetailProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINTHISTORYMONTH: {
        if ("layout/item_point_history_month_0".equals(tag)) {
          return new ItemPointHistoryMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_point_history_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTRELATED: {
        if ("layout/item_product_related_0".equals(tag)) {
          // ProductItemBinding binds item_product_related. The word related is gone from the class
          // name, so the class is found from the layout only through this case.
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_related is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORYKEYWORD: {
        if ("layout/item_search_history_keyword_0".equals(tag)) {
          // KeywordItemBinding binds item_search_history_keyword, while
          // item_search_history_product just below keeps ItemSearchHistoryProductBinding.
          return new KeywordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORYPRODUCT: {
        if ("layout/item_search_history_product_0".equals(tag)) {
          return new ItemSearchHistoryProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCATEGORY: {
        if ("layout/item_shopping_category_0".equals(tag)) {
          return new ItemShoppingCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGPRODUCT: {
        if ("layout/item_shopping_product_0".equals(tag)) {
          return new ItemShoppingProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPHISTORYMONTH: {
        if ("layout/item_top_up_history_month_0".equals(tag)) {
          return new ItemTopUpHistoryMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_history_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKORDERDETAIL: {
        if ("layout/item_track_order_detail_0".equals(tag)) {
          return new ItemTrackOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERGAMEBRAND: {
        if ("layout/item_voucher_game_brand_0".equals(tag)) {
          return new ItemVoucherGameBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_game_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERGAMEHEADER: {
        if ("layout/item_voucher_game_header_0".equals(tag)) {
          return new ItemVoucherGameHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_game_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERGAMENOMINAL: {
        if ("layout/item_voucher_game_nominal_0".equals(tag)) {
          // NominalItemBinding binds item_voucher_game_nominal. Its siblings
          // item_voucher_game_brand and item_voucher_game_header keep their layout names in their
          // classes.
          return new NominalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_game_nominal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLEMPTYSTATE: {
        if ("layout/layout_all_empty_state_0".equals(tag)) {
          // layout_all_empty_state uses LayoutAllEmptyStateBindingImpl, while empty_screen_layout
          // uses EmptyScreenLayoutBindingImpl. These are two separate empty-state layouts with
          // separate tags and classes.
          return new LayoutAllEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLYPILOTSTEPDRONE: {
        if ("layout/layout_apply_pilot_step_drone_0".equals(tag)) {
          return new LayoutApplyPilotStepDroneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_apply_pilot_step_drone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLYPILOTSTEPEXP: {
        if ("layout/layout_apply_pilot_step_exp_0".equals(tag)) {
          return new LayoutApplyPilotStepExpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_apply_pilot_step_exp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLYPILOTSTEPINFO: {
        if ("layout/layout_apply_pilot_step_info_0".equals(tag)) {
          // ContactFormBinding binds layout_apply_pilot_step_info, while the drone and exp steps
          // before it use LayoutApplyPilotStepDroneBindingImpl and LayoutApplyPilotStepExpBinding.
          // The three step layouts follow three different patterns.
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_apply_pilot_step_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMDETAILTRANSACTION: {
        if ("layout/layout_bottom_detail_transaction_0".equals(tag)) {
          // BottomDetailTransactionBinding (the layout's name less layout_) is the abstract view of
          // this layout; ItemCountBinding is its concrete binding. Search for this case, not for the
          // layout name.
          return new ItemCountBinding(component, view);
        }
        // The last case of the fifth range method. Id 250 accepts only the tag in its equals test,
        // and after this the switch ends.
        throw new IllegalArgumentException("The tag for layout_bottom_detail_transaction is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250.
    return null;
  }

  /**
   * Serves local ids 251 through 266, the last sixteen, sent here when (id - 1) / 50 is 5. The
   * method name records the upper bound of 266. A layout added after partial_error_layout would
   * get id 267 and would need a case here as well; otherwise getDataBinder's call returns null for
   * it.
   */
  public final ViewDataBinding getDataBinderForLayouts251To266(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTDEFAULTDETAILTRANSACTION: {
        if ("layout/layout_default_detail_transaction_0".equals(tag)) {
          // OrderDetailBinding binds layout_default_detail_transaction.
          // layout_bottom_detail_transaction and layout_detail_transaction_all_product use
          // ItemCountBinding and SlidingPanelBinding, so none of these three detail transaction
          // layouts follows its name.
          return new OrderDetailBinding(component, view);
        }
        // Id 251 accepts only layout/layout_default_detail_transaction_0. Tags of layout_ layouts
        // contain the word layout twice, and the literal must keep both.
        throw new IllegalArgumentException("The tag for layout_default_detail_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILTRANSACTIONALLPRODUCT: {
        if ("layout/layout_detail_transaction_all_product_0".equals(tag)) {
          // SlidingPanelBinding binds layout_detail_transaction_all_product. Only this case
          // connects them.
          return new SlidingPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_transaction_all_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESULTSTATEFAILED: {
        if ("layout/layout_result_state_failed_0".equals(tag)) {
          return new LayoutResultStateFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_state_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESULTSTATEPROCESS: {
        if ("layout/layout_result_state_process_0".equals(tag)) {
          // The failed, process, success and success_with_amount result state layouts all use
          // Impl-suffixed classes named after their layouts. The topup voucher variant is the
          // exception.
          return new LayoutResultStateProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_state_process is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESULTSTATESUCCESS: {
        if ("layout/layout_result_state_success_0".equals(tag)) {
          // LayoutResultStateSuccessBindingImpl serves this result layout.
          return new LayoutResultStateSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_state_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESULTSTATESUCCESSTOPUPVOUCHER: {
        if ("layout/layout_result_state_success_topup_voucher_0".equals(tag)) {
          // PurchaseItemBinding binds layout_result_state_success_topup_voucher, while the other
          // four result state layouts keep LayoutResultState names with the Impl suffix.
          return new PurchaseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_state_success_topup_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESULTSTATESUCCESSWITHAMOUNT: {
        if ("layout/layout_result_state_success_with_amount_0".equals(tag)) {
          return new LayoutResultStateSuccessWithAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_state_success_with_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWAGENTFAILED: {
        if ("layout/layout_withdraw_agent_failed_0".equals(tag)) {
          // HeaderItemBinding binds layout_withdraw_agent_failed, while
          // layout_withdraw_agent_success uses LayoutWithdrawAgentSuccessBinding. The failed and
          // success variants have unrelated class names.
          return new HeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_agent_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWAGENTSUCCESS: {
        if ("layout/layout_withdraw_agent_success_0".equals(tag)) {
          return new LayoutWithdrawAgentSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_agent_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWFAILED: {
        if ("layout/layout_withdraw_failed_0".equals(tag)) {
          return new LayoutWithdrawFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWREGULARFAILED: {
        if ("layout/layout_withdraw_regular_failed_0".equals(tag)) {
          return new LayoutWithdrawRegularFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_regular_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWREGULARSUCCESS: {
        if ("layout/layout_withdraw_regular_success_0".equals(tag)) {
          // SuccessItemBinding binds layout_withdraw_regular_success, while
          // layout_withdraw_regular_failed uses LayoutWithdrawRegularFailedBinding.
          return new SuccessItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_regular_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWSUCCESS: {
        if ("layout/layout_withdraw_success_0".equals(tag)) {
          // CardBinding binds layout_withdraw_success, while LayoutWithdrawFailedBinding serves
          // layout_withdraw_failed. A search for LayoutWithdrawSuccessBinding will not reach this
          // class.
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWALREGULARCONFIRMATION: {
        if ("layout/layout_withdrawal_regular_confirmation_0".equals(tag)) {
          // WithdrawalDetailsBinding binds layout_withdrawal_regular_confirmation, the only layout
          // here spelled withdrawal rather than withdraw. Its tag literal keeps that spelling.
          return new WithdrawalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdrawal_regular_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGSTATE: {
        if ("layout/loading_state_0".equals(tag)) {
          // ResourceStatusBinding goes with this case, while EmptyScreenLayoutBindingImpl goes with
          // another layout.
          return new ResourceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALERRORLAYOUT: {
        if ("layout/partial_error_layout_0".equals(tag)) {
          return new PartialErrorLayoutBinding(component, view);
        }
        // The final case of all. Id 266 accepts only layout/partial_error_layout_0, and a tag from
        // item_error_layout, a different layout, is rejected here.
        throw new IllegalArgumentException("The tag for partial_error_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251 to 266.
    return null;
  }

  /**
   * Returns the mappers this one depends on: one newly made DataBinderMapperImpl from the
   * library's base adapters package. Each call builds a new list and a new instance, and nothing
   * is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an integer id into its name through InnerBrLookup.sKeys. Ids 0 to 30 are present.
   * SparseArray.get returns null for any other id, and that null is passed back unchanged. For
   * example, 4 yields title, 27 yields viewModel, and 31 or -1 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for one root view. The layout id is first translated to a local id, and a
   * layout missing from INTERNAL_LAYOUT_ID_LOOKUP returns null without touching the view. A known
   * layout needs a non-null tag on the view. It is then sent to the range method that holds its
   * case, which either returns a new binding or throws IllegalArgumentException on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is missing, so an unknown layout id yields 0 here
    // instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so a result of 0 means this mapper does not serve the layout, and the
    // method goes to the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag stops here with a RuntimeException, before any
      // range method runs. Called directly, the range methods would instead report a null tag as
      // an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal layout ids are handled in groups of fifty, one method per group.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: id 1 gives 0 / 50 = 0, the first method; id 100 gives 99 / 50 = 1, the
      // second; id 137 gives 136 / 50 = 2, the third; id 266 gives 265 / 50 = 5, the sixth. Since
      // ids run from 1 to 266, methodIndex stays within 0 to 5, and every value has a branch.
      switch(methodIndex) {
        case 0:
          return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
        case 1:
          return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
        case 2:
          return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
        case 3:
          return getDataBinderForLayouts151To200(component, view, localizedLayoutId, tag);
        case 4:
          return getDataBinderForLayouts201To250(component, view, localizedLayoutId, tag);
        case 5:
          return getDataBinderForLayouts251To266(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts missing from the lookup table. A null result tells the caller this
    // mapper has no binding for the layout, unlike the exceptions above, which mean the layout is
    // known but the view does not match it.
    return null;
  }

  /**
   * Maps a view tag back to its layout id through InnerLayoutIdLookup. The tag must match a key
   * exactly. For example, layout/activity_cart_0 yields R.layout.activity_cart, while
   * activity_cart without the prefix and suffix yields 0, as does null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0, the same value returned for an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The explicit check turns that into 0, because
    // unboxing a null Integer directly into the int return value would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes the root views of one layout as an array. Only views[0] has its tag
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same local id test as the single-view method: a 0 from the lookup marks an unknown layout,
    // and the tag is then not examined.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, the first view must carry a tag; otherwise this throws a
      // RuntimeException with the same message as the single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the reverse of the switch cases, from tag string to layout id. As a nested static class
   * with its own static initializer, its table is filled the first time sKeys is read. In the code
   * shown, that is the first getLayoutId call with a non-null tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same layout/<name>_0 strings that the range methods test with equals, and
     * values are the R.layout values put into INTERNAL_LAYOUT_ID_LOOKUP. Lookups are exact and
     * case-sensitive. The map is public and mutable. Its 266 is an initial capacity, and it holds
     * 266 entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(266);

    static {
      // Round-trip example: getLayoutId("layout/activity_add_customer_0") returns
      // R.layout.activity_add_customer. Passing that id to getDataBinder with a view carrying the
      // same tag reaches local id 1, passes the equals test and builds FormBinding.
      sKeys.put("layout/activity_add_customer_0", R.layout.activity_add_customer);
      sKeys.put("layout/activity_agent_location_detail_0", R.layout.activity_agent_location_detail);
      sKeys.put("layout/activity_alamatpengiriman_0", R.layout.activity_alamatpengiriman);
      sKeys.put("layout/activity_amount_topup_alfamart_0", R.layout.activity_amount_topup_alfamart);
      sKeys.put("layout/activity_amount_topup_midtrans_0", R.layout.activity_amount_topup_midtrans);
      sKeys.put("layout/activity_apply_job_0", R.layout.activity_apply_job);
      sKeys.put("layout/activity_apply_pilot_0", R.layout.activity_apply_pilot);
      sKeys.put("layout/activity_areaselect_0", R.layout.activity_areaselect);
      sKeys.put("layout/activity_balance_mutation_0", R.layout.activity_balance_mutation);
      sKeys.put("layout/activity_bpjs_0", R.layout.activity_bpjs);
      sKeys.put("layout/activity_bpjs_detail_0", R.layout.activity_bpjs_detail);
      sKeys.put("layout/activity_bpjs_detail_transaction_0", R.layout.activity_bpjs_detail_transaction);
      sKeys.put("layout/activity_buy_sell_gold_0", R.layout.activity_buy_sell_gold);
      sKeys.put("layout/activity_camera_id_card_0", R.layout.activity_camera_id_card);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_change_confirmation_0", R.layout.activity_change_confirmation);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_choose_customer_0", R.layout.activity_choose_customer);
      sKeys.put("layout/activity_choose_item_0", R.layout.activity_choose_item);
      sKeys.put("layout/activity_choose_location_0", R.layout.activity_choose_location);
      sKeys.put("layout/activity_choose_payment_0", R.layout.activity_choose_payment);
      sKeys.put("layout/activity_choose_payment_old_0", R.layout.activity_choose_payment_old);
      sKeys.put("layout/activity_choose_shipment_service_0", R.layout.activity_choose_shipment_service);
      sKeys.put("layout/activity_claim_customer_point_0", R.layout.activity_claim_customer_point);
      sKeys.put("layout/activity_claim_point_history_0", R.layout.activity_claim_point_history);
      sKeys.put("layout/activity_confirm_payment_agro_product_0", R.layout.activity_confirm_payment_agro_product);
      sKeys.put("layout/activity_confirmation_main_0", R.layout.activity_confirmation_main);
      sKeys.put("layout/activity_customer_0", R.layout.activity_customer);
      sKeys.put("layout/activity_deeplink_0", R.layout.activity_deeplink);
      sKeys.put("layout/activity_detail_agro_product_0", R.layout.activity_detail_agro_product);
      sKeys.put("layout/activity_detail_customer_0", R.layout.activity_detail_customer);
      sKeys.put("layout/activity_detail_point_history_0", R.layout.activity_detail_point_history);
      sKeys.put("layout/activity_detail_product_0", R.layout.activity_detail_product);
      sKeys.put("layout/activity_detail_topup_history_0", R.layout.activity_detail_topup_history);
      sKeys.put("layout/activity_detail_transaction_0", R.layout.activity_detail_transaction);
      sKeys.put("layout/activity_drone_detail_0", R.layout.activity_drone_detail);
      sKeys.put("layout/activity_drone_list_0", R.layout.activity_drone_list);
      sKeys.put("layout/activity_drone_service_0", R.layout.activity_drone_service);
      sKeys.put("layout/activity_drone_service_detail_transaction_0", R.layout.activity_drone_service_detail_transaction);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gamification_0", R.layout.activity_gamification);
      sKeys.put("layout/activity_generate_code_alfamart_0", R.layout.activity_generate_code_alfamart);
      sKeys.put("layout/activity_gold_buy_sell_confirmation_0", R.layout.activity_gold_buy_sell_confirmation);
      sKeys.put("layout/activity_history_pilot_detail_0", R.layout.activity_history_pilot_detail);
      sKeys.put("layout/activity_history_project_0", R.layout.activity_history_project);
      sKeys.put("layout/activity_history_purchase_detail_0", R.layout.activity_history_purchase_detail);
      sKeys.put("layout/activity_inquiry_pdam_0", R.layout.activity_inquiry_pdam);
      sKeys.put("layout/activity_inquiry_tv_0", R.layout.activity_inquiry_tv);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_launch_screen_0", R.layout.activity_launch_screen);
      sKeys.put("layout/activity_lending_0", R.layout.activity_lending);
      sKeys.put("layout/activity_list_agro_product_0", R.layout.activity_list_agro_product);
      sKeys.put("layout/activity_list_claim_point_history_0", R.layout.activity_list_claim_point_history);
      sKeys.put("layout/activity_list_sales_history_0", R.layout.activity_list_sales_history);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_old_0", R.layout.activity_login_old);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_form_id_card_0", R.layout.activity_main_form_id_card);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_mobile_detail_transaction_0", R.layout.activity_mobile_detail_transaction);
      sKeys.put("layout/activity_mobile_postpaid_0", R.layout.activity_mobile_postpaid);
      sKeys.put("layout/activity_multifinance_0", R.layout.activity_multifinance);
      sKeys.put("layout/activity_multifinance_detail_transaction_0", R.layout.activity_multifinance_detail_transaction);
      sKeys.put("layout/activity_multifinance_provider_0", R.layout.activity_multifinance_provider);
      sKeys.put("layout/activity_non_pilot_info_0", R.layout.activity_non_pilot_info);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_order_drone_0", R.layout.activity_order_drone);
      sKeys.put("layout/activity_paket_data_0", R.layout.activity_paket_data);
      sKeys.put("layout/activity_pay_detail_bill_0", R.layout.activity_pay_detail_bill);
      sKeys.put("layout/activity_pay_info_0", R.layout.activity_pay_info);
      sKeys.put("layout/activity_pay_input_bill_0", R.layout.activity_pay_input_bill);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_note_0", R.layout.activity_payment_note);
      sKeys.put("layout/activity_paymentmethod_0", R.layout.activity_paymentmethod);
      sKeys.put("layout/activity_pdam_0", R.layout.activity_pdam);
      sKeys.put("layout/activity_pdam_detail_0", R.layout.activity_pdam_detail);
      sKeys.put("layout/activity_pdam_detail_transaction_0", R.layout.activity_pdam_detail_transaction);
      sKeys.put("layout/activity_pgn_0", R.layout.activity_pgn);
      sKeys.put("layout/activity_pgn_detail_transaction_0", R.layout.activity_pgn_detail_transaction);
      sKeys.put("layout/activity_pin_0", R.layout.activity_pin);
      sKeys.put("layout/activity_pln_detail_transaction_0", R.layout.activity_pln_detail_transaction);
      sKeys.put("layout/activity_pln_postpaid_detail_0", R.layout.activity_pln_postpaid_detail);
      sKeys.put("layout/activity_pln_postpaid_detail_point_history_0", R.layout.activity_pln_postpaid_detail_point_history);
      sKeys.put("layout/activity_pointku_0", R.layout.activity_pointku);
      sKeys.put("layout/activity_ppob_receipt_0", R.layout.activity_ppob_receipt);
      sKeys.put("layout/activity_products_0", R.layout.activity_products);
      sKeys.put("layout/activity_project_detail_0", R.layout.activity_project_detail);
      sKeys.put("layout/activity_pulsa_0", R.layout.activity_pulsa);
      sKeys.put("layout/activity_pulsa_detail_point_history_0", R.layout.activity_pulsa_detail_point_history);
      sKeys.put("layout/activity_pulsa_postpaid_0", R.layout.activity_pulsa_postpaid);
      sKeys.put("layout/activity_pulsa_postpaid_detail_0", R.layout.activity_pulsa_postpaid_detail);
      sKeys.put("layout/activity_receipt_0", R.layout.activity_receipt);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_referral_info_0", R.layout.activity_referral_info);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_confirmation_0", R.layout.activity_register_confirmation);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_result_apply_pilot_0", R.layout.activity_result_apply_pilot);
      sKeys.put("layout/activity_sales_confirmation_0", R.layout.activity_sales_confirmation);
      sKeys.put("layout/activity_sales_history_0", R.layout.activity_sales_history);
      sKeys.put("layout/activity_sales_history_detail_0", R.layout.activity_sales_history_detail);
      sKeys.put("layout/activity_sales_temp_0", R.layout.activity_sales_temp);
      sKeys.put("layout/activity_scan_add_nominal_0", R.layout.activity_scan_add_nominal);
      sKeys.put("layout/activity_searchable_0", R.layout.activity_searchable);
      sKeys.put("layout/activity_setting_pilot_0", R.layout.activity_setting_pilot);
      sKeys.put("layout/activity_shop_location_detail_0", R.layout.activity_shop_location_detail);
      sKeys.put("layout/activity_shopping_0", R.layout.activity_shopping);
      sKeys.put("layout/activity_telkom_0", R.layout.activity_telkom);
      sKeys.put("layout/activity_telkom_detail_transaction_0", R.layout.activity_telkom_detail_transaction);
      sKeys.put("layout/activity_telkom_provider_0", R.layout.activity_telkom_provider);
      sKeys.put("layout/activity_top_up_promo_0", R.layout.activity_top_up_promo);
      sKeys.put("layout/activity_topup_0", R.layout.activity_topup);
      sKeys.put("layout/activity_topup_choose_payment_0", R.layout.activity_topup_choose_payment);
      sKeys.put("layout/activity_topup_confirmation_0", R.layout.activity_topup_confirmation);
      sKeys.put("layout/activity_topup_manual_0", R.layout.activity_topup_manual);
      sKeys.put("layout/activity_transfer_balance_0", R.layout.activity_transfer_balance);
      sKeys.put("layout/activity_transfer_balance_detail_0", R.layout.activity_transfer_balance_detail);
      sKeys.put("layout/activity_tv_0", R.layout.activity_tv);
      sKeys.put("layout/activity_tv_cable_0", R.layout.activity_tv_cable);
      sKeys.put("layout/activity_tv_cable_detail_0", R.layout.activity_tv_cable_detail);
      sKeys.put("layout/activity_tv_cable_detail_transaction_0", R.layout.activity_tv_cable_detail_transaction);
      sKeys.put("layout/activity_upgrade_account_0", R.layout.activity_upgrade_account);
      sKeys.put("layout/activity_upgrade_account_result_0", R.layout.activity_upgrade_account_result);
      sKeys.put("layout/activity_upgrade_camera_selfie_0", R.layout.activity_upgrade_camera_selfie);
      sKeys.put("layout/activity_upgrade_review_0", R.layout.activity_upgrade_review);
      sKeys.put("layout/activity_voucher_game_0", R.layout.activity_voucher_game);
      sKeys.put("layout/activity_voucher_game_detail_transaction_0", R.layout.activity_voucher_game_detail_transaction);
      sKeys.put("layout/activity_waiting_customer_confirmation_0", R.layout.activity_waiting_customer_confirmation);
      sKeys.put("layout/activity_waiting_payment_0", R.layout.activity_waiting_payment);
      sKeys.put("layout/activity_waiting_payment_agro_product_0", R.layout.activity_waiting_payment_agro_product);
      sKeys.put("layout/activity_withdraw_agent_cash_detail_0", R.layout.activity_withdraw_agent_cash_detail);
      sKeys.put("layout/activity_withdraw_result_0", R.layout.activity_withdraw_result);
      sKeys.put("layout/activity_writenotes_0", R.layout.activity_writenotes);
      // detail_transaction_agro_fragment follows the activity_ entries here, just as in
      // INTERNAL_LAYOUT_ID_LOOKUP. Both tables keep the same name order, though for a HashMap the
      // order of the puts has no effect on lookups.
      sKeys.put("layout/detail_transaction_agro_fragment_0", R.layout.detail_transaction_agro_fragment);
      sKeys.put("layout/empty_screen_layout_0", R.layout.empty_screen_layout);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_agro_beta_info_dialog_0", R.layout.fragment_agro_beta_info_dialog);
      sKeys.put("layout/fragment_agroshop_location_0", R.layout.fragment_agroshop_location);
      sKeys.put("layout/fragment_claim_point_0", R.layout.fragment_claim_point);
      sKeys.put("layout/fragment_confirmation_inquiry_0", R.layout.fragment_confirmation_inquiry);
      sKeys.put("layout/fragment_confirmation_list_0", R.layout.fragment_confirmation_list);
      sKeys.put("layout/fragment_customer_service_dialog_0", R.layout.fragment_customer_service_dialog);
      sKeys.put("layout/fragment_detail_transaction_0", R.layout.fragment_detail_transaction);
      sKeys.put("layout/fragment_detail_transaction_gold_0", R.layout.fragment_detail_transaction_gold);
      sKeys.put("layout/fragment_gold_chart_0", R.layout.fragment_gold_chart);
      sKeys.put("layout/fragment_gold_main_0", R.layout.fragment_gold_main);
      sKeys.put("layout/fragment_gold_price_0", R.layout.fragment_gold_price);
      sKeys.put("layout/fragment_gold_transaction_0", R.layout.fragment_gold_transaction);
      sKeys.put("layout/fragment_gold_transaction_history_0", R.layout.fragment_gold_transaction_history);
      sKeys.put("layout/fragment_history_drone_0", R.layout.fragment_history_drone);
      sKeys.put("layout/fragment_history_job_0", R.layout.fragment_history_job);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_job_list_0", R.layout.fragment_job_list);
      sKeys.put("layout/fragment_list_order_agro_0", R.layout.fragment_list_order_agro);
      sKeys.put("layout/fragment_list_order_digital_0", R.layout.fragment_list_order_digital);
      sKeys.put("layout/fragment_list_order_drone_0", R.layout.fragment_list_order_drone);
      sKeys.put("layout/fragment_list_order_ecommerce_0", R.layout.fragment_list_order_ecommerce);
      sKeys.put("layout/fragment_menu_dialog_0", R.layout.fragment_menu_dialog);
      sKeys.put("layout/fragment_menu_info_dialog_0", R.layout.fragment_menu_info_dialog);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_pln_postpaid_0", R.layout.fragment_pln_postpaid);
      sKeys.put("layout/fragment_pln_prepaid_0", R.layout.fragment_pln_prepaid);
      sKeys.put("layout/fragment_point_history_0", R.layout.fragment_point_history);
      sKeys.put("layout/fragment_shopping_0", R.layout.fragment_shopping);
      sKeys.put("layout/fragment_topup_history_0", R.layout.fragment_topup_history);
      sKeys.put("layout/fragment_waiting_payment_alfamart_0", R.layout.fragment_waiting_payment_alfamart);
      sKeys.put("layout/fragment_waiting_payment_va_0", R.layout.fragment_waiting_payment_va);
      sKeys.put("layout/fragment_withdraw_agent_cash_0", R.layout.fragment_withdraw_agent_cash);
      sKeys.put("layout/fragment_withdraw_agent_history_0", R.layout.fragment_withdraw_agent_history);
      sKeys.put("layout/fragment_withdraw_regular_code_0", R.layout.fragment_withdraw_regular_code);
      sKeys.put("layout/fragment_withdraw_regular_location_0", R.layout.fragment_withdraw_regular_location);
      sKeys.put("layout/fragment_withdraw_review_agent_0", R.layout.fragment_withdraw_review_agent);
      sKeys.put("layout/header_promo_image_0", R.layout.header_promo_image);
      sKeys.put("layout/header_sales_history_detail_0", R.layout.header_sales_history_detail);
      sKeys.put("layout/item_achievement_0", R.layout.item_achievement);
      sKeys.put("layout/item_alamatpengiriman_area_0", R.layout.item_alamatpengiriman_area);
      sKeys.put("layout/item_cart_product_0", R.layout.item_cart_product);
      sKeys.put("layout/item_cart_shop_0", R.layout.item_cart_shop);
      sKeys.put("layout/item_checkout_ecommercetittle_0", R.layout.item_checkout_ecommercetittle);
      sKeys.put("layout/item_checkout_product_0", R.layout.item_checkout_product);
      sKeys.put("layout/item_checkout_ringkasanpemesanan_0", R.layout.item_checkout_ringkasanpemesanan);
      sKeys.put("layout/item_checkout_shipment_0", R.layout.item_checkout_shipment);
      sKeys.put("layout/item_checkout_subdetail_0", R.layout.item_checkout_subdetail);
      sKeys.put("layout/item_checkout_subtotal_0", R.layout.item_checkout_subtotal);
      sKeys.put("layout/item_confirmation_inquiry_0", R.layout.item_confirmation_inquiry);
      sKeys.put("layout/item_create_attributes_product_0", R.layout.item_create_attributes_product);
      sKeys.put("layout/item_create_option_attributes_product_0", R.layout.item_create_option_attributes_product);
      sKeys.put("layout/item_error_layout_0", R.layout.item_error_layout);
      sKeys.put("layout/item_gold_history_month_0", R.layout.item_gold_history_month);
      sKeys.put("layout/item_header_achievement_0", R.layout.item_header_achievement);
      sKeys.put("layout/item_home_page_menu_0", R.layout.item_home_page_menu);
      sKeys.put("layout/item_kategori_produk_0", R.layout.item_kategori_produk);
      sKeys.put("layout/item_list_achievement_0", R.layout.item_list_achievement);
      sKeys.put("layout/item_list_balance_mutation_0", R.layout.item_list_balance_mutation);
      sKeys.put("layout/item_list_bank_0", R.layout.item_list_bank);
      sKeys.put("layout/item_list_category_text_0", R.layout.item_list_category_text);
      sKeys.put("layout/item_list_choose_customer_0", R.layout.item_list_choose_customer);
      sKeys.put("layout/item_list_choose_item_0", R.layout.item_list_choose_item);
      sKeys.put("layout/item_list_claim_point_history_0", R.layout.item_list_claim_point_history);
      sKeys.put("layout/item_list_customer_0", R.layout.item_list_customer);
      sKeys.put("layout/item_list_gold_history_0", R.layout.item_list_gold_history);
      sKeys.put("layout/item_list_iconclaimpoint_0", R.layout.item_list_iconclaimpoint);
      sKeys.put("layout/item_list_multifinance_provider_0", R.layout.item_list_multifinance_provider);
      sKeys.put("layout/item_list_nearest_agent_location_0", R.layout.item_list_nearest_agent_location);
      sKeys.put("layout/item_list_order_0", R.layout.item_list_order);
      sKeys.put("layout/item_list_order_agro_0", R.layout.item_list_order_agro);
      sKeys.put("layout/item_list_order_drone_0", R.layout.item_list_order_drone);
      sKeys.put("layout/item_list_order_ecommerce_0", R.layout.item_list_order_ecommerce);
      sKeys.put("layout/item_list_order_month_digital_0", R.layout.item_list_order_month_digital);
      sKeys.put("layout/item_list_order_month_ecommerce_0", R.layout.item_list_order_month_ecommerce);
      sKeys.put("layout/item_list_pdam_0", R.layout.item_list_pdam);
      sKeys.put("layout/item_list_point_history_0", R.layout.item_list_point_history);
      sKeys.put("layout/item_list_product_0", R.layout.item_list_product);
      sKeys.put("layout/item_list_product_grid_0", R.layout.item_list_product_grid);
      sKeys.put("layout/item_list_pulsa_0", R.layout.item_list_pulsa);
      sKeys.put("layout/item_list_sales_0", R.layout.item_list_sales);
      sKeys.put("layout/item_list_sales_confirmation_0", R.layout.item_list_sales_confirmation);
      sKeys.put("layout/item_list_sales_history_0", R.layout.item_list_sales_history);
      sKeys.put("layout/item_list_sales_history_detail_0", R.layout.item_list_sales_history_detail);
      sKeys.put("layout/item_list_shipping_0", R.layout.item_list_shipping);
      sKeys.put("layout/item_list_shop_agro_location_0", R.layout.item_list_shop_agro_location);
      sKeys.put("layout/item_list_telkom_provider_0", R.layout.item_list_telkom_provider);
      sKeys.put("layout/item_list_temp_sales_0", R.layout.item_list_temp_sales);
      sKeys.put("layout/item_list_topup_history_0", R.layout.item_list_topup_history);
      sKeys.put("layout/item_list_tv_0", R.layout.item_list_tv);
      sKeys.put("layout/item_list_withdraw_agent_history_0", R.layout.item_list_withdraw_agent_history);
      sKeys.put("layout/item_nominal_choice_topup_0", R.layout.item_nominal_choice_topup);
      sKeys.put("layout/item_nominal_choice_topup_two_line_0", R.layout.item_nominal_choice_topup_two_line);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_order_detail_product_0", R.layout.item_order_detail_product);
      sKeys.put("layout/item_point_history_month_0", R.layout.item_point_history_month);
      sKeys.put("layout/item_product_related_0", R.layout.item_product_related);
      sKeys.put("layout/item_search_history_keyword_0", R.layout.item_search_history_keyword);
      sKeys.put("layout/item_search_history_product_0", R.layout.item_search_history_product);
      sKeys.put("layout/item_shopping_category_0", R.layout.item_shopping_category);
      sKeys.put("layout/item_shopping_product_0", R.layout.item_shopping_product);
      sKeys.put("layout/item_top_up_history_month_0", R.layout.item_top_up_history_month);
      sKeys.put("layout/item_track_order_detail_0", R.layout.item_track_order_detail);
      sKeys.put("layout/item_voucher_game_brand_0", R.layout.item_voucher_game_brand);
      sKeys.put("layout/item_voucher_game_header_0", R.layout.item_voucher_game_header);
      sKeys.put("layout/item_voucher_game_nominal_0", R.layout.item_voucher_game_nominal);
      sKeys.put("layout/layout_all_empty_state_0", R.layout.layout_all_empty_state);
      sKeys.put("layout/layout_apply_pilot_step_drone_0", R.layout.layout_apply_pilot_step_drone);
      sKeys.put("layout/layout_apply_pilot_step_exp_0", R.layout.layout_apply_pilot_step_exp);
      sKeys.put("layout/layout_apply_pilot_step_info_0", R.layout.layout_apply_pilot_step_info);
      // The key for layout_bottom_detail_transaction. getDataBinder with this layout's id and a
      // view carrying this tag builds ItemCountBinding.
      sKeys.put("layout/layout_bottom_detail_transaction_0", R.layout.layout_bottom_detail_transaction);
      sKeys.put("layout/layout_default_detail_transaction_0", R.layout.layout_default_detail_transaction);
      sKeys.put("layout/layout_detail_transaction_all_product_0", R.layout.layout_detail_transaction_all_product);
      sKeys.put("layout/layout_result_state_failed_0", R.layout.layout_result_state_failed);
      sKeys.put("layout/layout_result_state_process_0", R.layout.layout_result_state_process);
      sKeys.put("layout/layout_result_state_success_0", R.layout.layout_result_state_success);
      sKeys.put("layout/layout_result_state_success_topup_voucher_0", R.layout.layout_result_state_success_topup_voucher);
      sKeys.put("layout/layout_result_state_success_with_amount_0", R.layout.layout_result_state_success_with_amount);
      sKeys.put("layout/layout_withdraw_agent_failed_0", R.layout.layout_withdraw_agent_failed);
      sKeys.put("layout/layout_withdraw_agent_success_0", R.layout.layout_withdraw_agent_success);
      sKeys.put("layout/layout_withdraw_failed_0", R.layout.layout_withdraw_failed);
      sKeys.put("layout/layout_withdraw_regular_failed_0", R.layout.layout_withdraw_regular_failed);
      sKeys.put("layout/layout_withdraw_regular_success_0", R.layout.layout_withdraw_regular_success);
      sKeys.put("layout/layout_withdraw_success_0", R.layout.layout_withdraw_success);
      sKeys.put("layout/layout_withdrawal_regular_confirmation_0", R.layout.layout_withdrawal_regular_confirmation);
      sKeys.put("layout/loading_state_0", R.layout.loading_state);
      // The last of 266 entries. A layout that is in INTERNAL_LAYOUT_ID_LOOKUP but missing here
      // would still bind through getDataBinder; only getLayoutId would return 0 for its tag.
      sKeys.put("layout/partial_error_layout_0", R.layout.partial_error_layout);
    }
  }

  /**
   * Lists the names that convertBrIdToString reports for each integer id. Like
   * InnerLayoutIdLookup, it initializes on first use, which happens when convertBrIdToString first
   * reads sKeys.
   */
  public static class InnerBrLookup {
    /**
     * Ids run from 0 to 30, thirty-one entries, and 32 is only the starting capacity. SparseArray
     * keeps its keys sorted and finds them by binary search, so the order of the puts below does
     * not affect lookups.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 maps to _all, the only name here that starts with an underscore. The names for ids 1
      // to 30 follow no alphabetical order, so an id cannot be guessed from a name's position.
      sKeys.put(0, "_all");
      sKeys.put(1, "isLayoutVisible");
      sKeys.put(2, "promoAmountLabel");
      sKeys.put(3, "imgErrorPlaceHolder");
      sKeys.put(4, "title");
      sKeys.put(5, "selectedProductSubtotal");
      sKeys.put(6, "price");
      sKeys.put(7, "attribute");
      sKeys.put(8, "chipGroupVisibility");
      sKeys.put(9, "brandLogo");
      // veiwModel and viewModel, ids 10 and 27, are separate entries with separate ids.
      // convertBrIdToString returns each exactly as spelled here.
      sKeys.put(10, "veiwModel");
      sKeys.put(11, "locationLabelVisibility");
      sKeys.put(12, "image");
      sKeys.put(13, "backgroundColor");
      sKeys.put(14, "resource");
      sKeys.put(15, "promoVisibility");
      sKeys.put(16, "emptyScreenCallback");
      sKeys.put(17, "actionBtnVisible");
      sKeys.put(18, "subtotalLabel");
      sKeys.put(19, "textColor");
      sKeys.put(20, "totalLabel");
      sKeys.put(21, "checkoutLabel");
      sKeys.put(22, "layoutVisibility");
      sKeys.put(23, "refreshing");
      sKeys.put(24, "formattedDateTime");
      sKeys.put(25, "vm");
      sKeys.put(26, "name");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "callback");
      sKeys.put(29, "textStyle");
      // Id 30 is the highest. convertBrIdToString(31) finds no entry and returns null.
      sKeys.put(30, "providerLogo");
    }
  }
}
