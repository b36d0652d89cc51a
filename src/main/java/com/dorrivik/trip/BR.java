package com.dorrivik.trip;

/**
 * Binding variable ids, as the data binding compiler would generate them: the Impls and
 * DataBinderMapperImpl's InnerBrLookup use these values (0 _all, 1 model, 2 viewmodel).
 */
public class BR {
  /**
   * 0 stands for every variable at once when a change is notified.
   */
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewmodel = 2;
}
