package com.dralanix.uniwebview;

/**
 * The Unity game object that receives the web view's messages.
 */
public final class GameObject {
    private final String name;

    /**
     * Keeps the name as given; null or empty is not checked.
     */
    public GameObject(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
