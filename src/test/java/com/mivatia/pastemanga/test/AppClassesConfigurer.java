/*
 * Extends Robolectric's Android configurer so that, by default, the sandbox loads kotlin.* classes
 * itself. It then exempts, one by one, every class inside the jars that hold two Kotlin library
 * marker classes. Any kotlin.* class that is not in those jars is therefore loaded by the
 * sandbox's class loader.
 */
package com.mivatia.pastemanga.test;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import javax.inject.Inject;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Lets Robolectric's sandbox load the app's own classes that R8 placed in kotlin.* packages (they
 * call Android and must see the sandbox's classes); Kotlin's library classes stay shared as before.
 */
public class AppClassesConfigurer extends AndroidConfigurer {
  @Inject
  public AppClassesConfigurer(ShadowProviders shadowProviders) {
    super(shadowProviders);
  }

  @Override
  public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
    super.configure(builder, interceptors);
    // Dropping the package prefix lets the sandbox acquire every kotlin.* class; the loop below
    // adds back the library classes as single exceptions.
    builder.packagesToNotAcquire.remove("kotlin.");
    // One probe for the standard library jar and one for the reflection jar. A probe that resolves
    // to something other than a jar fails the cast, and a missing probe resource gives a null URL.
    for (String probe : new String[] {"kotlin/Unit.class", "kotlin/reflect/jvm/internal/KClassImpl.class"}) {
      URL url = AppClassesConfigurer.class.getClassLoader().getResource(probe);
      try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
          String name = entries.nextElement().getName();
          if (name.startsWith("kotlin/") && name.endsWith(".class")) {
            // Cuts the 6-character ".class" suffix and turns the path into a class name, e.g.
            // "kotlin/Unit.class" becomes "kotlin.Unit".
            builder.doNotAcquireClass(name.substring(0, name.length() - 6).replace('/', '.'));
          }
        }
      } catch (IOException e) {
        // A jar that can't be read stops the configuration instead of running with a partial
        // exception list.
        throw new IllegalStateException(e);
      }
    }
  }
}
