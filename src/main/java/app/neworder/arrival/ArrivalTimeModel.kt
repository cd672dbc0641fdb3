package app.neworder.arrival

class ArrivalTimeModel
