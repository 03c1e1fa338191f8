/*
 * Empty base class for models; it declares no state or behavior.
 */
package com.selviro.klipxtreme.base;

public class BaseModel {
}
