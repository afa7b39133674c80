/*
 * Callback that receives a watched value each time it is pushed.
 */
package net.galnetor;

interface Observer<T> {
    void onChange( T object );
}
