/*
 * A two-argument function object that draws one rating star, filled or outlined depending on how
 * its position in mode compares with info.stars. When the low two bits of the second argument are
 * not 2, or x() is false, it picks the vector, reads the matching color from the V_2 value
 * obtained through k(Y_2.a), and passes both to z0_2.a. Otherwise it calls L() and draws nothing.
 * The filled vector comes from l7.b_2.G(), while the outline is built here once and then shared.
 */
package app.ride3;

import N.V_2;
import N.Y_2;
import N.z0_2;

import j0.Q_2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

/**
 * mode is this star's position, and it is drawn filled when mode <= info.stars. With stars = 3,
 * modes 1 to 3 are filled and 4 and 5 outlined. With stars = 0, every mode from 1 up is outlined.
 */
public final class StarIcon implements Function2 {
    /**
     * Compared directly against info.stars, so it follows whatever numbering the stars count uses.
     * With stars equal to 5, every position up to 5 is filled.
     */
    public final int mode;
    public final PostTripState info;

    @Override
    public Object invoke(Object composer, Object _synthetic) {
        Q.q composer2 = (Q.q) composer;
        if ((((Number) _synthetic).intValue() & 3) != 2 || !composer2.x()) {
            androidx.compose.ui.graphics.vector.ImageVector s;
            // A mode of 0 or below counts as filled even when stars is 0, since 0 <= 0. Only
            // positions above the stars count are outlined.
            if (mode <= info.stars) {
                s = l7.b_2.G();
            } else {
                // n3.e_2.r is static, so once it is written, the cached outline is shared by every
                // StarIcon instance, whatever its mode or info.
                s = n3.e_2.r;
                // The outline icon is built once and stored in n3.e_2.r. Later calls reuse it, so
                // the path below runs only for the first outlined star drawn.
                if (s == null) {
                    p0.d_2 name = new p0.d_2("Rounded.StarOutline", false);
                    EmptyList stroke = p0.A_2.a;
                    Q_2 fill = new Q_2(j0.t_2.b);
                    C2.f_2 path = new C2.f_2(7);
                    path.n(19.65f, 9.04f);
                    path.m(-4.84f, -0.42f);
                    path.m(-1.89f, -4.45f);
                    path.f(-0.34f, -0.81f, -1.5f, -0.81f, -1.84f, 0.0f);
                    path.l(9.19f, 8.63f);
                    path.m(-4.83f, 0.41f);
                    path.f(-0.88f, 0.07f, -1.24f, 1.17f, -0.57f, 1.75f);
                    path.m(3.67f, 3.18f);
                    path.m(-1.1f, 4.72f);
                    path.f(-0.2f, 0.86f, 0.73f, 1.54f, 1.49f, 1.08f);
                    path.m(4.15f, -2.5f);
                    path.m(4.15f, 2.51f);
                    path.f(0.76f, 0.46f, 1.69f, -0.22f, 1.49f, -1.08f);
                    path.m(-1.1f, -4.73f);
                    path.m(3.67f, -3.18f);
                    path.f(0.67f, -0.58f, 0.32f, -1.68f, -0.56f, -1.75f);
                    path.d();
                    path.n(12.0f, 15.4f);
                    path.m(-3.76f, 2.27f);
                    path.m(1.0f, -4.28f);
                    path.m(-3.32f, -2.88f);
                    path.m(4.38f, -0.38f);
                    path.l(12.0f, 6.1f);
                    path.m(1.71f, 4.04f);
                    path.m(4.38f, 0.38f);
                    path.m(-3.32f, 2.88f);
                    path.m(1.0f, 4.28f);
                    path.l(12.0f, 15.4f);
                    path.d();
                    p0.d_2.a(name, path.j, fill);
                    s = name.b();
                    n3.e_2.r = s;
                }
            }

            long embossColor;
            // This is the same test as the icon choice, so the color always matches the icon: j
            // with filled, A with outlined.
            if (mode <= info.stars) {
                // Each branch passes its own key to R, and the single p(false) below closes
                // whichever one was opened.
                composer2.R(409492978);
                embossColor = ((V_2) composer2.k(Y_2.a)).j;
            } else {
                composer2.R(409494257);
                embossColor = ((V_2) composer2.k(Y_2.a)).A;
            }
            composer2.p(false);
            z0_2.a(s, null, androidx.compose.foundation.layout.c_2.i(c0.m_2.j, 40), embossColor, (Q.q) composer, 432, 0);
        } else {
            composer2.L();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the position first and the PostTripState second. info is read on every invoke, so a
     * null state fails there rather than in this constructor.
     */
    public StarIcon(int i, PostTripState postTripState) {
        this.mode = i;
        this.info = postTripState;
    }
}
