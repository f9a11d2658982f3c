package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name: it adds the app's own mapper, which
 * brings in its dependencies (the base adapters' mapper) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelmebex.android.DataBinderMapperImpl());
  }
}
