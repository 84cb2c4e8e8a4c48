/*
 * Single-method interface for anything that can be closed by calling dismiss.
 */
package app.subscription.adapter;

public interface Dismissable {
    void dismiss();
}
