/*
 * Model contract that adds nothing beyond the disposable pool it extends.
 */
package com.selviro.klipxtreme.base;

public interface IModel extends IDisposablePool {
}
