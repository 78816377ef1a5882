/* Stands in for the net.datastructures library, which no registry here serves: only what this project calls. */
package net.datastructures;

public interface Entry<K, V> {
  K getKey();

  V getValue();
}
