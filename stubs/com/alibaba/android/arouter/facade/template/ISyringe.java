package com.alibaba.android.arouter.facade.template;

/**
 * Stand-in for ARouter's injector type: a page's {@code $$ARouter$$Autowired} class.
 */
public interface ISyringe {
    void inject(Object target);
}
