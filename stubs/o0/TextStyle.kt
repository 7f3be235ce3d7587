// Stand-in for Glance's text style, bold weight and centred alignment under the shipped short names.
package o0

class g_2(val color: p0.f_2, val fontSize: C.c?, val fontWeight: b_2?, val textAlign: c?, mask: Int)

class b_2

class c
