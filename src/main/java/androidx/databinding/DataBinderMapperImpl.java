package androidx.databinding;

/**
 * The app's merged data binding mapper, which the data binding processor writes into the app
 * module and DataBindingUtil creates: it hands on to the app module's own mapper, which adds
 * every library module's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torsavex.cylavik.DataBinderMapperImpl());
  }
}
