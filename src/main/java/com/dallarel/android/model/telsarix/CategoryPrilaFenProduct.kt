/*
 * Pairs one product type with its optional list of detail lines.
 */
package com.dallarel.android.model.telsarix

import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel

class CategoryPrilaFenProduct(var type: PrilaFenTypeDetailModel? = null, var detail: List<DetailTransactionAgroModel>? = null)
