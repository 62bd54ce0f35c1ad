/*
 * Turns transaction details into product categories grouped by type, and turns JSON text into
 * contact and menu models with Jackson. buildCategories first asks collectTypes for the distinct
 * types in first-seen order, then scans the whole detail list once per type, matching on slug.
 * Each parse method builds a fresh ObjectMapper and reads into the type captured by one of the
 * private TypeReference subclasses. The two contact parsers read the JSON returned by
 * contactCsJson and contactCsJarvisJson, while parseMenuItems takes any string, such as the output
 * of prilaFenMenuJson. The object holds no mutable state, so the methods can be called in any
 * order, and parse failures come back as null or an empty list rather than as exceptions.
 */
package app.prilafen.parse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.dallarel.android.model.telsarix.CategoryPrilaFenProduct
import com.dallarel.android.model.telsarix.DetailTransactionAgroModel
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel
import com.dallarel.core.data.entity.cs.CsItem
import timber.log.Timber

/**
 * A Kotlin singleton whose only members besides functions are the nested TypeReference classes, so
 * calls share nothing but those immutable class definitions.
 */
object PrilaFenParser {

  /**
   * Subclassing TypeReference records CsItem in the superclass signature, where Jackson reads the
   * target type at runtime; only parseContactCs uses this class.
   */
  private class CsItemTypeRef : TypeReference<CsItem>()

  /**
   * Targets the same CsItem type as CsItemTypeRef and is used only by parseContactCsJarvis, so
   * both contact parsers produce the same model class from their different JSON texts.
   */
  private class CsJarvisItemTypeRef : TypeReference<CsItem>()

  /**
   * Because of type erasure, a bare List class would let Jackson fill the list with generic maps;
   * keeping List<MenuItemModel> in the signature makes it bind each array element to
   * MenuItemModel.
   */
  private class MenuItemListTypeRef : TypeReference<List<MenuItemModel>>()

  // Groups the transaction details by the slug of their product type, one category per distinct type.
  fun buildCategories(list: List<DetailTransactionAgroModel>?): List<CategoryPrilaFenProduct> {
    /**
     * A null list and an empty list both give an empty result. Otherwise every type in the set
     * came from some detail's item, and a slug always equals itself, so each category gets at
     * least the detail that type came from.
     */
    if (list == null) return emptyList()

    /**
     * Deduplication here depends on how PrilaFenTypeDetailModel defines equality, while the
     * grouping below matches by slug. If two type objects are unequal but share a slug, each gets
     * its own category, and both categories receive every detail with that slug.
     */
    val types = collectTypes(list)
    val result = mutableListOf<CategoryPrilaFenProduct>()

    /**
     * Categories come out in the iteration order of the set from collectTypes, which is a
     * LinkedHashSet, so types appear in the order their first detail appears. For example, details
     * A(type t1, slug "x"), B(no item), C(type t2, slug "y") and D(type t1) give [t1: A, D] then
     * [t2: C], and B is dropped. The cost is one full pass over the list per type.
     */
    for (type in types) {
      val categoryPrilaFenProduct = CategoryPrilaFenProduct()
      categoryPrilaFenProduct.type = type

      val detailList = mutableListOf<DetailTransactionAgroModel>()
      for (detailTransactionAgroModel in list) {
        val telsaRixModel = detailTransactionAgroModel.item
        // When a detail's item is null, the safe call makes prilaFenTypeDetail null and the detail
        // joins no category, which matches collectTypes skipping the same detail.
        val prilaFenTypeDetail = telsaRixModel?.type

        // Kotlin == on the slugs calls equals, so slugs match by value, and two null slugs also
        // count as equal.
        if (prilaFenTypeDetail != null && prilaFenTypeDetail.slug == type.slug) {
          detailList.add(detailTransactionAgroModel)
        }
      }

      // detailList keeps the relative order of the input list, so each category's details stay in
      // transaction order.
      categoryPrilaFenProduct.detail = detailList
      result.add(categoryPrilaFenProduct)
    }

    return result
  }

  /**
   * Builds the set of types seen on the details' items, skipping any detail whose item is null.
   * Duplicates are removed by the equals and hashCode of PrilaFenTypeDetailModel, and mutableSetOf
   * keeps first-insertion order, which buildCategories relies on for the order of its categories.
   * An empty input gives an empty set.
   */
  fun collectTypes(listItem: List<DetailTransactionAgroModel>): Set<PrilaFenTypeDetailModel> {
    val setPrilaFenTypeDetail = mutableSetOf<PrilaFenTypeDetailModel>()

    for (detailTransactionAgroModel in listItem) {
      val telsaRixModel = detailTransactionAgroModel.item
      // Reading telsaRixModel instead of it inside let works because it is a local val, so the
      // smart cast to non-null lets .type be read without another safe call.
      telsaRixModel?.let {
        // When an equal type is already present, add returns false and the stored first instance
        // is kept; later equal instances are discarded.
        setPrilaFenTypeDetail.add(telsaRixModel.type)
      }
    }

    return setPrilaFenTypeDetail
  }

  /**
   * Parses the fixed contact JSON into a CsItem. Any exception, whether from malformed text or
   * from fields that do not fit CsItem, is swallowed without logging, so the only sign of failure
   * is a null return.
   */
  fun parseContactCs(): CsItem? {
    val objectMapper = ObjectMapper()
    var ret: CsItem? = null
    try {
      // The JSON string is rebuilt and reparsed on every call; nothing is cached, so repeated
      // calls return separate CsItem instances.
      ret = objectMapper.readValue(contactCsJson(), CsItemTypeRef())
    } catch (all: Exception) {
      // ignore
    }

    return ret
  }

  /**
   * Works the same way as parseContactCs but reads contactCsJarvisJson, and likewise returns null,
   * with no logging, on any failure.
   */
  fun parseContactCsJarvis(): CsItem? {
    val objectMapper = ObjectMapper()
    var ret: CsItem? = null
    try {
      // This JSON has the extra keys created_by, updated_at and created_at. A default ObjectMapper
      // fails on properties the target class does not map unless CsItem's own annotations or
      // setters accept them, and such a failure also ends in null here.
      ret = objectMapper.readValue(contactCsJarvisJson(), CsJarvisItemTypeRef())
    } catch (all: Exception) {
      // ignore
    }

    return ret
  }

  /**
   * Any parse failure, including malformed JSON or JSON that does not match MenuItemModel, yields
   * an empty list. The exception is passed to Timber.e and not rethrown. A new ObjectMapper is
   * built on every call.
   */
  fun parseMenuItems(jsonString: String): List<MenuItemModel> {
    val objectMapper = ObjectMapper()
    // The fallback list is only replaced when readValue completes, so a throw anywhere during
    // parsing leaves this new empty ArrayList as the result.
    var ret: List<MenuItemModel> = ArrayList()
    try {
      ret = objectMapper.readValue(jsonString, MenuItemListTypeRef())
    } catch (all: Exception) {
      // Timber.e only reaches output through Trees planted elsewhere in the app; if none are
      // planted, the failure is silent, as it is in the contact parsers.
      Timber.e(all)
    }

    return ret
  }

  /**
   * Returns the contact JSON with six body entries, three of type "telp" and three of type "wa".
   * The telp numbers carry a leading plus and the wa numbers are digits only, so code that reads
   * phone_number must handle both forms depending on type.
   */
  fun contactCsJson(): String {
    // The text starts at column 0, so trimIndent only drops the leading blank line; JSON parsing
    // ignores the whitespace either way.
    return """
{
  "slug": "contact-cs",
  "title": "Hubungi CS",
  "description": "Bantuan (pkl 08:00 - 17:00)",
  "body": [
    {
      "name": "Telepon CS 1",
      "phone_number": "+6281200000001",
      "type": "telp"
    },{
      "name": "Telepon CS 2",
      "phone_number": "+6281200000002",
      "type": "telp"
    },{
      "name": "Telepon CS 3",
      "phone_number": "+6281200000003",
      "type": "telp"
    },
    {
      "name": "WhatsApp CS 1",
      "phone_number": "6281200000001",
      "type": "wa"
    },
    {
      "name": "WhatsApp CS 2",
      "phone_number": "6281200000002",
      "type": "wa"
    },
    {
      "name": "WhatsApp CS 3",
      "phone_number": "6281200000003",
      "type": "wa"
    }
  ]
}""".trimIndent()
  }

  /**
   * Returns a second contact JSON with four body entries that alternate telp and wa. Here the telp
   * numbers start with 0 and the wa numbers are digits only, which differs from contactCsJson, so
   * the two texts do not share one phone_number format.
   */
  fun contactCsJarvisJson(): String {
    // The opening brace sits at column 0 while later lines are indented, so trimIndent finds no
    // common indent to remove beyond the first blank line; this affects only the text and not the
    // parsed result.
    return """
{
        "created_by": "9de4e470-5cbb-11e8-888f-fb7cef608608",
        "slug": "contact-cs-jarvis",
        "title": "Kontak CS",
        "description": "Bantuan (pkl 08:00 - 17:00)",
        "body": [
            {
                "name": "Telepon CS 1",
                "phone_number": "081200000001",
                "type": "telp"
            },
            {
                "name": "WhatsApp CS 1",
                "phone_number": "6281200000001",
                "type": "wa"
            },
            {
                "name": "Telepon CS 2",
                "phone_number": "081200000002",
                "type": "telp"
            },
            {
                "name": "WhatsApp CS 2",
                "phone_number": "6281200000002",
                "type": "wa"
            }
        ],
        "updated_at": null,
        "created_at": null
    }""".trimIndent()
  }

  /**
   * Returns a JSON array shaped like the input parseMenuItems expects: six top-level menu items,
   * of which two carry category lists with nested menus. Top-level items have
   * mobile_category_menus_id "0", and each nested menu repeats the id of the category holding it.
   * Top-level items give categories as an empty array while nested ones give null, so consumers
   * must accept both. Two top-level items share the slug "offline-hub-v2" and differ only in
   * additional_data.slugType, so slug alone does not identify a menu here.
   */
  fun prilaFenMenuJson(): String {
    // Each category's sequence is a JSON string rather than a number, and priority and tag are
    // null on every item, so the MenuItemModel fields bound to them must accept those shapes or
    // parseMenuItems returns an empty list.
    return """
        [
          {
            "image": 0,
            "imageType": "",
            "additional_data": null,
            "categories": [],
            "icon": "drone-job-list-v2-191002042352-png",
            "icon_url": "https://assets.example/usermenu/drone-job-list-v2-191002042352-png",
            "id": "710fb680-e4cc-11e9-85c1-33010d88a222",
            "label": "List Pekerjaan Drone",
            "mobile_category_menus_id": "0",
            "priority": null,
            "slug": "drone-job-list-v2",
            "status": "active",
            "tag": null,
            "updated_at": "2019-10-02 11:23:53"
          },
          {
            "image": 0,
            "imageType": "",
            "additional_data": null,
            "categories": [],
            "icon": "training-drone-v2-191002042636-png",
            "icon_url": "https://assets.example/usermenu/training-drone-v2-191002042636-png",
            "id": "d2427be0-e4cc-11e9-a8f8-d983a2f05691",
            "label": "Training dan Beli Drone Agras",
            "mobile_category_menus_id": "0",
            "priority": null,
            "slug": "training-drone-v2",
            "status": "active",
            "tag": null,
            "updated_at": "2019-10-02 11:26:36"
          },
          {
            "image": 0,
            "imageType": "",
            "additional_data": {
              "status": null,
              "label": null,
              "iconUrl": null,
              "slugType": "pupuk"
            },
            "categories": [],
            "icon": "offline-hub-v2-191002042747-png",
            "icon_url": "https://assets.example/usermenu/offline-hub-v2-191002042747-png",
            "id": "fce16a30-e4cc-11e9-b6c1-97ef2cf6d782",
            "label": "Pupuk dan Pestisida",
            "mobile_category_menus_id": "0",
            "priority": null,
            "slug": "offline-hub-v2",
            "status": "active",
            "tag": null,
            "updated_at": "2019-10-02 11:27:47"
          },
          {
            "image": 0,
            "imageType": "",
            "additional_data": {
              "status": null,
              "label": null,
              "iconUrl": null,
              "slugType": "sepeda-listrik"
            },
            "categories": [],
            "icon": "offline-hub-v2-191002042955-png",
            "icon_url": "https://assets.example/usermenu/offline-hub-v2-191002042955-png",
            "id": "4928bfe0-e4cd-11e9-843a-819dd9410939",
            "label": "Sepeda Listrik",
            "mobile_category_menus_id": "0",
            "priority": null,
            "slug": "offline-hub-v2",
            "status": "active",
            "tag": null,
            "updated_at": "2019-10-02 11:29:55"
          },
          {
            "image": 0,
            "imageType": "",
            "additional_data": null,
            "categories": [
              {
                "id": "0c42e420-e4ce-11e9-a879-c3bec87b9e43",
                "menus": [
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "pulsa-v2-191002043826-png",
                    "icon_url": "https://assets.example/usermenu/pulsa-v2-191002043826-png",
                    "id": "79c5e8e0-e4ce-11e9-8928-71deac492bf6",
                    "label": "Pulsa",
                    "mobile_category_menus_id": "0c42e420-e4ce-11e9-a879-c3bec87b9e43",
                    "priority": null,
                    "slug": "pulsa-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:38:26"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "paket-data-v2-191002043900-png",
                    "icon_url": "https://assets.example/usermenu/paket-data-v2-191002043900-png",
                    "id": "8dec5290-e4ce-11e9-9ef4-dba9e0c94546",
                    "label": "Paket Data",
                    "mobile_category_menus_id": "0c42e420-e4ce-11e9-a879-c3bec87b9e43",
                    "priority": null,
                    "slug": "paket-data-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:39:00"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "token-pln-v2-191002043931-png",
                    "icon_url": "https://assets.example/usermenu/token-pln-v2-191002043931-png",
                    "id": "a0887040-e4ce-11e9-935c-5372f1730651",
                    "label": "Token PLN",
                    "mobile_category_menus_id": "0c42e420-e4ce-11e9-a879-c3bec87b9e43",
                    "priority": null,
                    "slug": "token-pln-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:39:31"
                  }
                ],
                "name": "Pulsa",
                "sequence": "10",
                "status": "active"
              },
              {
                "id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                "menus": [
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "tagihan-pln-v2-191002044022-png",
                    "icon_url": "https://assets.example/usermenu/tagihan-pln-v2-191002044022-png",
                    "id": "bedc6640-e4ce-11e9-86ad-63b95d80fdc8",
                    "label": "Tagihan PLN",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "tagihan-pln-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:40:22"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "pdam-v2-191002044104-png",
                    "icon_url": "https://assets.example/usermenu/pdam-v2-191002044104-png",
                    "id": "d7bb4270-e4ce-11e9-a0c4-7d45364910f9",
                    "label": "PDAM",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "pdam-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:41:04"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "bpjs-v2-191002044119-png",
                    "icon_url": "https://assets.example/usermenu/bpjs-v2-191002044119-png",
                    "id": "e0e87170-e4ce-11e9-9707-a96aa95c67de",
                    "label": "BPJS",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "bpjs-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:41:19"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "telkom-v2-191002044143-png",
                    "icon_url": "https://assets.example/usermenu/telkom-v2-191002044143-png",
                    "id": "ef036dc0-e4ce-11e9-a64d-3745d0cefa4a",
                    "label": "Telkom",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "telkom-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:41:43"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "multifinance-v2-191002044218-png",
                    "icon_url": "https://assets.example/usermenu/multifinance-v2-191002044218-png",
                    "id": "03c55420-e4cf-11e9-93a3-5bd3478ef287",
                    "label": "Multifinance",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "multifinance-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:42:18"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "seluler-pascabayar-v2-191002044247-png",
                    "icon_url": "https://assets.example/usermenu/seluler-pascabayar-v2-191002044247-png",
                    "id": "1578a290-e4cf-11e9-b928-9d3991971b12",
                    "label": "Seluler Pascabayar",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "seluler-pascabayar-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:42:48"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "pgn-v2-191002044309-png",
                    "icon_url": "https://assets.example/usermenu/pgn-v2-191002044309-png",
                    "id": "226c1780-e4cf-11e9-a75f-c37adce0a7cc",
                    "label": "PGN",
                    "mobile_category_menus_id": "24054680-e4ce-11e9-996e-67787aa4b9a6",
                    "priority": null,
                    "slug": "pgn-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:43:09"
                  }
                ],
                "name": "Tagihan",
                "sequence": "11",
                "status": "active"
              }
            ],
            "icon": "pulsa-dan-tagihan-v2-191002043315-png",
            "icon_url": "https://assets.example/usermenu/pulsa-dan-tagihan-v2-191002043315-png",
            "id": "c015b550-e4cd-11e9-b838-c99cd8207072",
            "label": "Pulsa dan Tagihan",
            "mobile_category_menus_id": "0",
            "priority": null,
            "slug": "pulsa-dan-tagihan-v2",
            "status": "active",
            "tag": null,
            "updated_at": "2019-10-02 11:33:15"
          },
          {
            "image": 0,
            "imageType": "",
            "additional_data": null,
            "categories": [
              {
                "id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                "menus": [
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "top-up-v2-191002044536-png",
                    "icon_url": "https://assets.example/usermenu/top-up-v2-191002044536-png",
                    "id": "79bb4ee0-e4cf-11e9-9603-6d5c7ade3a46",
                    "label": "Top Up Saldo",
                    "mobile_category_menus_id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                    "priority": null,
                    "slug": "top-up-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:45:36"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "balance-mutation-v2-191002044621-png",
                    "icon_url": "https://assets.example/usermenu/balance-mutation-v2-191002044621-png",
                    "id": "94f8a4e0-e4cf-11e9-aa69-ddf600feec10",
                    "label": "Mutasi Saldo",
                    "mobile_category_menus_id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                    "priority": null,
                    "slug": "balance-mutation-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:46:22"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "transfer-v2-191002044646-png",
                    "icon_url": "https://assets.example/usermenu/transfer-v2-191002044646-png",
                    "id": "a3bc2780-e4cf-11e9-8ed1-f9bc7223a054",
                    "label": "Transfer",
                    "mobile_category_menus_id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                    "priority": null,
                    "slug": "transfer-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:46:46"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "claim-point-v2-191002044714-png",
                    "icon_url": "https://assets.example/usermenu/claim-point-v2-191002044714-png",
                    "id": "b4371330-e4cf-11e9-b79f-f519e8e642b1",
                    "label": "Klaim Poin",
                    "mobile_category_menus_id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                    "priority": null,
                    "slug": "claim-point-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:47:14"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "scan-v2-191002044741-png",
                    "icon_url": "https://assets.example/usermenu/scan-v2-191002044741-png",
                    "id": "c4935db0-e4cf-11e9-852d-87365cdf16e5",
                    "label": "Scan",
                    "mobile_category_menus_id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                    "priority": null,
                    "slug": "scan-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:47:41"
                  },
                  {
                    "image": 0,
                    "imageType": "",
                    "additional_data": null,
                    "categories": null,
                    "icon": "create-bill-v2-191002044812-png",
                    "icon_url": "https://assets.example/usermenu/create-bill-v2-191002044812-png",
                    "id": "d6df3a40-e4cf-11e9-bc41-3369463f3657",
                    "label": "Buat Tagihan",
                    "mobile_category_menus_id": "43b08e00-e4cf-11e9-8c00-ed7e3700811a",
                    "priority": null,
                    "slug": "create-bill-v2",
                    "status": "active",
                    "tag": null,
                    "updated_at": "2019-10-02 11:48:12"
                  }
                ],
                "name": "Menu Lain",
                "sequence": "12",
                "status": "active"
              }
            ],
            "icon": "menu-lain-v2-191002043411-png",
            "icon_url": "https://assets.example/usermenu/menu-lain-v2-191002043411-png",
            "id": "e18babf0-e4cd-11e9-8abd-95fafa7404e2",
            "label": "Menu Lain",
            "mobile_category_menus_id": "0",
            "priority": null,
            "slug": "menu-lain-v2",
            "status": "active",
            "tag": null,
            "updated_at": "2019-10-02 11:34:11"
          }
        ]
      """.trimIndent()
  }
}
