package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's merged data binding mapper, which the data binding processor writes into the app
 * module and DataBindingUtil creates: it hands on to the app module's own mapper, which adds
 * every library module's mapper through collectDependencies.
 * <p>
 * The older app's mappers (com.oblalor.android.haoche_c, reached through the com.cylavik modules)
 * map some layouts that this version's modules map too; a layout of this version is asked of
 * this version's mappers (com.torsavex.*) first, so it gets this version's binding. A layout that
 * a binding includes is asked first of the mapper that builds that binding and of its module's
 * dependencies, whose binding classes the including binding was generated against; a layout
 * that an older module's code binds is asked first of that module's mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private final List<DataBinderMapper> ownFirst = new ArrayList<>();
  private final Map<Class<?>, List<DataBinderMapper>> families = new HashMap<>();
  private final List<DataBinderMapper> all = new ArrayList<>();
  private final ThreadLocal<DataBinderMapper> building = new ThreadLocal<>();

  DataBinderMapperImpl() {
    DataBinderMapper app = new com.torsavex.cylavik.DataBinderMapperImpl();
    collectOwn(app, new HashSet<Class<?>>());
    collectAll(app, new HashSet<Class<?>>());
    addMapper(app);
  }

  private void collectAll(DataBinderMapper mapper, Set<Class<?>> seen) {
    if (seen.add(mapper.getClass())) {
      all.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        collectAll(dependency, seen);
      }
    }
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
    return bind(bindingComponent, view, null, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return bind(bindingComponent, null, views, layoutId);
  }

  private ViewDataBinding bind(DataBindingComponent component, View view, View[] views, int layoutId) {
    DataBinderMapper outer = building.get();
    DataBinderMapper parent = outer != null ? outer : callerModule();
    List<DataBinderMapper> first = new ArrayList<>();
    if (parent != null) {
      List<DataBinderMapper> family = families.get(parent.getClass());
      if (family == null) {
        family = new ArrayList<>();
        family.add(parent);
        family.addAll(parent.collectDependencies());
        families.put(parent.getClass(), family);
      }
      first.addAll(family);
    }
    first.addAll(ownFirst);
    first.addAll(all);
    for (DataBinderMapper mapper : first) {
      building.set(mapper);
      try {
        ViewDataBinding binding = view != null
            ? mapper.getDataBinder(component, view, layoutId)
            : mapper.getDataBinder(component, views, layoutId);
        if (binding != null) {
          return binding;
        }
      } finally {
        building.set(outer);
      }
    }
    return null;
  }

  /**
   * The mapper of the older module (com.cylavik.*, com.oblalor.*) whose code asks for a binding
   * outside any other binding, found by the longest package prefix: that code was generated against
   * its own module's binding classes. The shared libraries' base classes and adapters (galaxy,
   * awesome, beetle) ask on behalf of the code that extends them. Null for this version's code,
   * which asks its mappers first, and for code in a package that no mapper's package prefixes.
   */
  private DataBinderMapper callerModule() {
    for (StackTraceElement frame : new Throwable().getStackTrace()) {
      String name = frame.getClassName();
      if (name.startsWith("androidx.") || name.startsWith("android.") || name.startsWith("java.")
          || name.startsWith("jdk.") || name.startsWith("com.torsavex.galaxy.")
          || name.startsWith("com.torsavex.awesome.") || name.startsWith("com.torsavex.beetle.")) {
        continue;
      }
      if (!name.startsWith("com.cylavik.") && !name.startsWith("com.oblalor.")) {
        return null;
      }
      DataBinderMapper best = null;
      for (DataBinderMapper mapper : all) {
        String module = mapper.getClass().getPackage().getName() + ".";
        if (name.startsWith(module) && (best == null
            || module.length() > best.getClass().getPackage().getName().length() + 1)) {
          best = mapper;
        }
      }
      return best;
    }
    return null;
  }
}
