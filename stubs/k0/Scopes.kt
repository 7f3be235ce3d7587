// Stand-in for Glance's width modifier and Row and Column scopes under the shipped short names.
package k0

class v_2(val width: p0.a_2) : e0.l_2()

object s_2

object i_2
