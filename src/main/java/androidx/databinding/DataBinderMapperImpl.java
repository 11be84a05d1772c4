package androidx.databinding;

/**
 * Stands in for the mapper the data-binding compiler generates per app. DataBindingUtil creates it
 * and asks it for the binding of a layout; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.welnorex.verbandbuch.DataBinderMapperImpl());
  }
}
