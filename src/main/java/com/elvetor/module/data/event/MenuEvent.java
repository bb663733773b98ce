package com.elvetor.module.data.event;

/**
 * Asks for a menu action: 1 WeChat login, 2 the first resume of the main screen, 3 bind a phone.
 */
public class MenuEvent {
    public int menuItem;

    public MenuEvent(int menuItem) {
        this.menuItem = menuItem;
    }
}
