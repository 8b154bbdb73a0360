/*
 * Every view type gets the one layout id; the given list becomes mData at construction.
 */
package com.zalmelin.common.adapter

/**
 * A BaseAdapter over one list with one row layout.
 */
abstract class SingleAdapter<T>(list: List<T>, private val layoutId: Int) : BaseAdapter<T>() {

    init {
        mData = list
    }

    override fun bindLayout(viewType: Int): Int = layoutId
}
