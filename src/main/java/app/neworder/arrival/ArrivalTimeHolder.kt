package app.neworder.arrival

class ArrivalTimeHolder(
    timeToArriveMapper: TimeToArriveMapper
) {
    val timeToArriveMapper = timeToArriveMapper
}
