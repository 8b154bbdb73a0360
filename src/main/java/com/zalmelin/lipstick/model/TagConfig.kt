package com.zalmelin.lipstick.model

/**
 * The filter of a category's book list: the sub-tag chosen (null for none) and the state
 * (0 serial, 1 finished, null for all).
 */
class TagConfig(var sub_module_id: Int? = null, var fullFlag: Int? = null)
