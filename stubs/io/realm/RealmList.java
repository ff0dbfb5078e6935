/*
 * Stand-in for Realm Java's io.realm.RealmList (Realm's native engine cannot run on the JVM):
 * the list of links a model object holds.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
