// Stand-in for Expo's ComposeFunctionHolder: this library uses it only as a type.
package expo.modules.kotlin.views;

public class ComposeFunctionHolder<T> {
}
