package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates with a direct {@code new}; it starts from the
 * app's mapper, whose collectDependencies() brings in the library and browser mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tallenex.digitoon.DataBinderMapperImpl());
  }
}
