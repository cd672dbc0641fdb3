package app.courier.home.menu.navigation;

// Extra constructor parameter type of the home menu directions.
public class NavArgsMarker {
}
