/*
 * Declares three view callbacks: show loading, show a message, clear.
 */
package app.di.presenter;

public interface PageView {

    void showLoading();

    void showMessage(String message);

    void clear();
}
