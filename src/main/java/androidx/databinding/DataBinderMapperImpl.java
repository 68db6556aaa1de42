package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's merged data binding mapper, which the data binding processor writes into the app
 * module and DataBindingUtil creates: it hands on to the app module's own mapper, which adds
 * every library module's mapper through collectDependencies.
 * <p>
 * The older app's mappers (com.oblalor.android.haoche_c, reached through the com.cylavik modules)
 * map some layouts that this version's modules map too; a layout of this version is asked of
 * this version's mappers (com.torsavex.*) first, so it gets this version's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private final List<DataBinderMapper> ownFirst = new ArrayList<>();

  DataBinderMapperImpl() {
    DataBinderMapper app = new com.torsavex.cylavik.DataBinderMapperImpl();
    collectOwn(app, new HashSet<Class<?>>());
    addMapper(app);
  }

  private void collectOwn(DataBinderMapper mapper, Set<Class<?>> seen) {
    if (!seen.add(mapper.getClass()) || !mapper.getClass().getName().startsWith("com.torsavex.")) {
      return;
    }
    ownFirst.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      collectOwn(dependency, seen);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (DataBinderMapper mapper : ownFirst) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return super.getDataBinder(bindingComponent, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : ownFirst) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return super.getDataBinder(bindingComponent, views, layoutId);
  }
}
