/*
 * What the core needs once per class load: the class loader of the core, which work inside an
 * ExecutionScope runs under.
 */
package TortaVio;

public class DriverEnvironment {
  final ClassLoader classLoader = DriverEnvironment.class.getClassLoader();
}
