package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; it merges the app module's mapper (which adds
 * the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper added here; the base adapters' mapper comes in as its dependency.
    addMapper(new com.dorrivik.trip.DataBinderMapperImpl());
  }
}
