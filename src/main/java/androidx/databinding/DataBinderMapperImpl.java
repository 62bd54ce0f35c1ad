package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, app.databinding.LayoutDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.LayoutDataBinderMapper());
  }
}
