package com.alibaba.android.arouter.facade.service;

/**
 * Stand-in for ARouter's object serialization service. No provider is registered: the injectors
 * ask for it but pass only plain extras.
 */
public interface SerializationService {
}
