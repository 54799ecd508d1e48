// Stand-ins for a library internal (a state holder and the entry it is given), which no registry serves under this shape: only the member DependencyFactory calls.
package I1

class n_2

class p_2 {
    fun e(entry: n_2) {
    }
}
