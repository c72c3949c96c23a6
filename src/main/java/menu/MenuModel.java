package menu;

/**
 * A menu; once closed it stays closed.
 */
public class MenuModel {
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Closing twice leaves closed true; nothing in this class reopens a menu.
     */
    public void close(boolean allMenusAreClosing) {
        this.closed = true;
    }
}
