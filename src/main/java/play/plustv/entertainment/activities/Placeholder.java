/*
 * Declares an empty package-private class with no members.
 */
package play.plustv.entertainment.activities;

class Placeholder {
}
