package app.courier.core;

import x.a.a.b.a;

public abstract class ServiceComponentBase implements a, x.a.a.c.c.a.a_2, x.a.a.c.c.c.c_2, x.a.b.a {}
