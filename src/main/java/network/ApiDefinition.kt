package network

/** Marks a Retrofit interface of the courier API (one that AppComponent creates from its Retrofit). */
interface ApiDefinition
