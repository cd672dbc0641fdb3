package app.neworder.arrival

class TimeToArriveMapper
