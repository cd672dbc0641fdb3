package app.courier.core;

import auth.listener.ListenerRegistry;
import app.courier.push.CourierUnbannedReceiverInjector;

import x.a.b.a;

public abstract class HolderBase implements x.a.a.c.c.c.a, x.a.a.c.c.g.a, a, AppInjector, ListenerRegistry, CourierUnbannedReceiverInjector {}
