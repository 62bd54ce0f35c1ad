/*
 * Helpers for list screens. The group methods turn a flat history list into month headers, each
 * holding that month's items. The other methods manage selection and enablement of options in
 * product variations, filter cart shops down to checked products, and log objects as JSON. Every
 * group method runs three passes. First it stores a display date on each item and collects
 * month-year labels in first-seen order. Then it creates one MonthItem per label. Finally it
 * gathers, for each label, the items whose display date contains it. Items are changed in place
 * and shared between the input list and the returned groups.
 */
package app.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.model.Option;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.model.Variation;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.model.response.OrderResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import timber.log.Timber;

public class MonthGrouper {

  public MonthGrouper() {
  }

  /**
   * Clears every flag, then marks the first option in list order whose option_id matches, or else
   * whose variation_id matches, and stops there. Returns the same list after changing it.
   */
  public List<Option> selectOption(List<Option> options, Option selected) {
    for (Option option : options) {
      option.setSelected(false);
    }
    for (Option option : options) {
      if (option.getOption_id() != null && option.getOption_id().equals(selected.getOption_id())) {
        option.setSelected(true);
        break;
      } else if (
          option.getVariation_id() != null &&
              option.getVariation_id().equals(selected.getVariation_id())) {
        option.setSelected(true);
        break;
      }
    }
    return options;
  }

  public List<MonthItem> groupGoldHistory(List<GoldTransactionHistoryResponse.Data> goldHistory) {
    // The LinkedHashSet drops repeated labels and keeps first-seen order. Input ordered March,
    // March, February gives two headers, March and then February.
    LinkedHashSet<String> monthNames = new LinkedHashSet<String>();
    // The try wraps the whole loop, so one unparsable timestamp ends the pass. Earlier items stay
    // grouped. Later items get no new display date or header and are left out below unless they
    // already carried a display date.
    try {
      for (GoldTransactionHistoryResponse.Data item : goldHistory) {
        String monthYear =
            AppUtils.reformatDate(item.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "MMMM yyyy");
        item.setFormattedDate(AppUtils.reformatDate(item.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy • HH:mm"));
        monthNames.add(monthYear);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    List<MonthItem> monthItems = new ArrayList<>();
    for (String month : monthNames) {
      MonthItem item = new MonthItem();
      item.setMonthHeaderName(month);
      monthItems.add(item);
    }

    for (MonthItem monthItem : monthItems) {
      List<GoldTransactionHistoryResponse.Data> sameMonthItems = new ArrayList<>();
      for (GoldTransactionHistoryResponse.Data item : goldHistory) {
        // Substring matching works because the display pattern contains "MMMM yyyy" verbatim, so a
        // display date always contains its own month label. Each header scans the full list, which
        // costs headers times items comparisons.
        if (item.getFormattedDate() != null && item.getFormattedDate().contains(monthItem.getMonthHeaderName())) {
          sameMonthItems.add(item);
        }
      }
      monthItem.setGoldHistory(sameMonthItems);
    }

    return monthItems;
  }

  public List<MonthItem> groupPpobHistory(List<PpobTransactionHistory.Data.History> ppobHistory) {
    LinkedHashSet<String> monthNames = new LinkedHashSet<String>();
    try {
      for (PpobTransactionHistory.Data.History item : ppobHistory) {
        String monthYear =
            AppUtils.reformatDate(item.getUpdated_at(), "yyyy-MM-dd HH:mm:ss", "MMMM yyyy");
        item.setDate(AppUtils.reformatDate(item.getUpdated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy • HH:mm"));
        monthNames.add(monthYear);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    List<MonthItem> monthItems = new ArrayList<>();
    for (String month : monthNames) {
      MonthItem item = new MonthItem();
      item.setMonthHeaderName(month);
      monthItems.add(item);
    }

    for (MonthItem monthItem : monthItems) {
      List<PpobTransactionHistory.Data.History> sameMonthItems = new ArrayList<>();
      for (PpobTransactionHistory.Data.History item : ppobHistory) {
        if (item.getDate() != null && item.getDate().contains(monthItem.getMonthHeaderName())) {
          sameMonthItems.add(item);
        }
      }
      monthItem.setProductDigital(sameMonthItems);
    }

    return monthItems;
  }

  public List<MonthItem> groupOrderHistory(List<OrderResponse.Order> orders) {
    LinkedHashSet<String> monthNames = new LinkedHashSet<String>();
    try {
      for (OrderResponse.Order order : orders) {
        String monthYear =
            AppUtils.reformatDate(order.getDate(), "yyyy-MM-dd HH:mm:ss", "MMMM yyyy");
        order.setFormattedDate(AppUtils.reformatDate(order.getDate(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy • HH:mm"));
        monthNames.add(monthYear);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    List<MonthItem> monthItems = new ArrayList<>();
    for (String month : monthNames) {
      MonthItem item = new MonthItem();
      item.setMonthHeaderName(month);
      monthItems.add(item);
    }

    for (MonthItem monthItem : monthItems) {
      List<OrderResponse.Order> sameMonthItems = new ArrayList<>();
      for (OrderResponse.Order item : orders) {
        if (item.getFormattedDate() != null && item.getFormattedDate().contains(monthItem.getMonthHeaderName())) {
          sameMonthItems.add(item);
        }
      }
      monthItem.setProductEcommerce(sameMonthItems);
    }

    return monthItems;
  }

  public List<MonthItem> groupTopUpHistory(List<TopUpHistory.Data.History> topUps) {
    LinkedHashSet<String> monthNames = new LinkedHashSet<String>();
    try {
      for (TopUpHistory.Data.History item : topUps) {
        String monthYear =
            AppUtils.reformatDate(item.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "MMMM yyyy");
        item.setFormattedDate(
            AppUtils.reformatDate(item.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy • HH:mm"));
        monthNames.add(monthYear);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    List<MonthItem> monthItems = new ArrayList<>();
    for (String month : monthNames) {
      MonthItem item = new MonthItem();
      item.setMonthHeaderName(month);
      monthItems.add(item);
    }

    for (MonthItem monthItem : monthItems) {
      List<TopUpHistory.Data.History> sameMonthItems = new ArrayList<>();
      for (TopUpHistory.Data.History item : topUps) {
        if (item.getFormattedDate() != null && item.getFormattedDate().contains(monthItem.getMonthHeaderName())) {
          sameMonthItems.add(item);
        }
      }
      monthItem.setTopUpHistory(sameMonthItems);
    }

    return monthItems;
  }

  /**
   * Builds new Shop objects that carry only name, slug and the checked products. Other Shop fields
   * are not copied, Product objects are shared, and a shop with nothing checked still appears with
   * an empty list.
   */
  public List<CartResponse.Shop> filterCheckedShops(List<CartResponse.Shop> shops) {
    List<CartResponse.Shop> newShops = new ArrayList<>();
    for (CartResponse.Shop shop : shops) {
      CartResponse.Shop s = new CartResponse.Shop();
      s.setName(shop.getName());
      s.setSlug(shop.getSlug());

      List<CartResponse.Product> products = new ArrayList<>();
      for (CartResponse.Product product : shop.getProducts()) {
        if (product.isChecked()) {
          products.add(product);
        }
      }
      s.setProducts(products);
      newShops.add(s);
    }
    return newShops;
  }

  /**
   * Leaves top-level variations, those with parent_id 0, untouched. Every option of a child
   * variation is disabled and deselected.
   */
  public void resetVariationOptions(List<Variation> variations) {
    for (Variation variation : variations) {
      if (variation.getParent_id() != 0) {
        for (Option option : variation.getOptions()) {
          option.setEnabled(false);
          option.setSelected(false);
        }
      }
    }
  }

  /**
   * Disables and deselects every option from index position to the end of the list. A position
   * past the end does nothing, and a negative one makes variations.get throw.
   */
  public void disableVariationsFrom(List<Variation> variations, int position) {
    if (position > variations.size() - 1) {
      return;
    }

    for (int i = position; i <= variations.size() - 1; i++) {
      for (int j = 0; j < variations.get(i).getOptions().size(); j++) {
        Timber.d(variations.get(i).getOptions().get(j).getName());
        variations.get(i).getOptions().get(j).setEnabled(false);
        variations.get(i).getOptions().get(j).setSelected(false);
      }
    }
  }

  public List<Option> enableChildOptions(List<Variation> variations, int position, int parent_id) {

    for (Variation variation : variations) {
      if (variation.getParent_id() != 0) {
        for (Option option : variation.getOptions()) {
          if (!option.isEnabled() && !option.isSelected()) {
            option.setEnabled(false);
          }
        }
      }
    }

    // Enables only the options of the variation at position whose parent equals parent_id and
    // disables the rest. Selection flags are left as they are, and the returned list holds the
    // same Option objects found in variations.
    for (Option option : variations.get(position).getOptions()) {
      if (option.getParent() == parent_id) {
        option.setEnabled(true);
      } else {
        option.setEnabled(false);
      }
    }

    return variations.get(position).getOptions();
  }

  /**
   * Creates a new Jackson ObjectMapper on each call and logs the pretty-printed JSON at debug
   * level through Timber. On a serialization failure the stack trace is printed and nothing is
   * logged.
   */
  public void logAsJson(Object object) {
    ObjectMapper mapper = new ObjectMapper();
    String json = null;
    try {
      json = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(object);
      Timber.d(json);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Formats Date values through DateFormatter instead of parsing strings, so no ParseException can
   * stop the pass. A null createdAt yields "-" for both strings, which groups such items under a
   * "-" header.
   */
  public List<MonthItem> groupAgroHistory(List<TransactionAgroModel> transActions) {
    LinkedHashSet<String> monthNames = new LinkedHashSet<String>();
    for(TransactionAgroModel item: transActions ){
      String monthYear = DateFormatter.formatDate(item.getCreatedAt(), "MMMM yyyy");
      item.setFormattedDate(DateFormatter.formatDate(item.getCreatedAt(), "dd MMMM yyyy • HH:mm"));
      monthNames.add(monthYear);
    }

    List<MonthItem> monthItems = new ArrayList<>();
    for (String month : monthNames) {
      MonthItem item = new MonthItem();
      item.setMonthHeaderName(month);
      monthItems.add(item);
    }

    for (MonthItem monthItem : monthItems) {
      List<TransactionAgroModel> sameMonthItems = new ArrayList<>();
      for (TransactionAgroModel item : transActions) {
        // formatDate never returns null, so this check needs no null guard.
        if (item.getFormattedDate().contains(monthItem.getMonthHeaderName())) {
          sameMonthItems.add(item);
        }
      }
      monthItem.setProductAgroChemical(sameMonthItems);
    }

    return monthItems;
  }
}
