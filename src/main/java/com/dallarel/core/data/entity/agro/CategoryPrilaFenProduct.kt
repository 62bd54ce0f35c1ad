/*
 * Groups the detail lines of an agro transaction under one PrilaFen type.
 */
package com.dallarel.core.data.entity.agro

import com.dallarel.core.data.entity.PrilaFenTypeDetailModel

class CategoryPrilaFenProduct(
    var type: PrilaFenTypeDetailModel? = null,
    var detail: MutableList<DetailTransactionAgroModel>? = null
)
