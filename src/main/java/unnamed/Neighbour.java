/*
 * A Person row that the server sends in a reply without plots.
 */
package unnamed;

class Neighbour extends Person {
}
